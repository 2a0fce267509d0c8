/*
 * Android broadcast receiver whose onReceive takes the context and intent and does nothing with
 * them.
 */
package cn.com.quameren.pushserver.applayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PhoneStartUpBroadcast extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}

	
	
}

/*
 * Closes the reminder-time dialog when its cancel button is tapped, without storing anything; the
 * owner reference is kept but not read here.
 */
package cn.com.quameren.lecheng.setting.safesetting;

import android.app.Dialog;
import android.view.View;

class SafeTimeCancelListener implements View.OnClickListener {
	final SafeTimeClickListener owner;
	final Dialog dialog;
	
	SafeTimeCancelListener(SafeTimeClickListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

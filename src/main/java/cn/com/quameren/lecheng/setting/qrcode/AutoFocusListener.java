/*
 * Keeps autofocus running. Each finished focus pass, successful or not, schedules the activity's
 * focus runnable on its handler one second later.
 */
package cn.com.quameren.lecheng.setting.qrcode;

import android.hardware.Camera;

class AutoFocusListener implements Camera.AutoFocusCallback {
	
	final QrCodeActivity activity;

	AutoFocusListener(QrCodeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		//每过1秒再次启动启动自动对焦
		activity.handler.postDelayed(activity.autoFocusRunner, 1000); 
	}

}

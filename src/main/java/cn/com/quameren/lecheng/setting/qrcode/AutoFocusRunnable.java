/*
 * Starts the next autofocus pass, but only while the activity is scanning and still holds an open
 * camera.
 */
package cn.com.quameren.lecheng.setting.qrcode;

class AutoFocusRunnable implements Runnable{

	final QrCodeActivity activity;

	AutoFocusRunnable(QrCodeActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		if(activity.scanning && activity.camera != null){
			activity.camera.autoFocus(activity.autoFocusCallback);
		}
	}

}

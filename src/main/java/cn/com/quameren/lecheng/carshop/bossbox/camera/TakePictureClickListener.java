/*
 * Routes taps from the camera screen's thumbnail, flash, back and shutter views to the matching
 * action on TakePictureActivity.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

import cn.com.quameren.lecheng.carshop.R;

/**
 * 拍照活动点击事件的监听
 *
 */
class TakePictureClickListener implements View.OnClickListener {

	final TakePictureActivity activity;

	TakePictureClickListener(TakePictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String filepath;
		switch (v.getId()) {

		// 查看最近拍摄的照片
		case R.id.thumbnail:
			if (activity.photoPaths.size() > 0) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				filepath = activity.photoPaths.get(activity.photoPaths.size() - 1);
				File file = new File(filepath);
				intent.setDataAndType(Uri.fromFile(file), "image/*");
				activity.startActivity(intent);
			}
			break;

		// 闪光灯切换
		case R.id.flash:
			activity.setFlashEnabled(!activity.flashToggle.isSelected());
			break;

		// 关闭按钮
		case R.id.back:
			activity.finish();
			break;

		// 快门按钮
		case R.id.shutter:
			// Disabled before capturing so repeated taps cannot start another capture; the error
			// callback in TakePictureCallback turns it back on.
			activity.shutterButton.setEnabled(false);
			activity.cameraController.takePicture();
			break;

		}
	}

}

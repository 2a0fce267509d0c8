/*
 * Receives the camera result for TakePictureActivity. On success it plays the shutter animation
 * over the overlay image, shows the saved photo there and records its path. On failure it
 * re-enables the shutter and shows the error.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;

/**
 * 拍照完成后，照片缩略图的回调监听
 *
 */
class TakePictureCallback implements CameraCallback {
	
	final TakePictureActivity activity;
	
	TakePictureCallback(TakePictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPhotoSaved(String path) {
		// The animation is loaded once and cached on the activity, so its listener is attached
		// only the first time.
		if (activity.shutterAnimation == null) {
			// 加载bitmap移动动画
			activity.shutterAnimation = AnimationUtils.loadAnimation(activity, R.anim.bitmap_move_anim);
			activity.shutterAnimation.setAnimationListener(activity.animationListener);
		}
		activity.overlayImage.startAnimation(activity.shutterAnimation);
		
		// 填充缩略图和实际保存路径
		Drawable drawable = Drawable.createFromPath(path);
		activity.overlayImage.setImageDrawable(drawable);
		activity.photoPaths.add(path);
	}

	@Override
	public void onPhotoError(String errorMessage) {
		activity.shutterButton.setEnabled(true);
		ToastUtil.showToast(activity.context, errorMessage);
	}

}

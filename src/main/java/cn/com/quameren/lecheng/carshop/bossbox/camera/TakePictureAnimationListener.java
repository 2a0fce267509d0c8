/*
 * Reacts to the post-capture animation on the activity's overlay image: it shows the overlay when
 * the animation starts and opens AlbumActivity when it ends.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

/**
 * 拍照完成后动画的回调监听
 *
 */
class TakePictureAnimationListener implements Animation.AnimationListener {
	
	final TakePictureActivity activity;

	TakePictureAnimationListener(TakePictureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		Intent intent = new Intent(activity, AlbumActivity.class);
		// Passes the most recently added photo path, the list's last entry, under the extra key
		// PATH.
		intent.putExtra("PATH", activity.photoPaths.get(activity.photoPaths.size() - 1));
		activity.startActivityForResult(intent, 0);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.overlayImage.setVisibility(View.VISIBLE);
	}
	
}

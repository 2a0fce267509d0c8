/*
 * Header view for a pull-to-refresh list. Its content starts at zero height and is resized through
 * setVisiableHeight, with bottom gravity keeping the inflated content on the header's lower edge
 * as it grows. setState switches between arrow and progress bar and sets the hint text, using the
 * remembered previous state to choose which arrow rotation to play.
 */
package cn.com.quameren.lecheng.carshop.message.scrolllistview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;

public class XListViewHeader extends LinearLayout {
	private LinearLayout contentView;
	private TextView hintText;
	private ImageView arrowImage;
	private ProgressBar progressBar;

	private Animation rotateUpAnim;
	private Animation rotateDownAnim;

	/**
	 * Duration in milliseconds of each half-turn of the arrow.
	 */
	private final int rotateDuration = 180;

	// 0 = normal, 1 = release to refresh, 2 = loading
	private int state = 0;

	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// The zero starting height keeps the header hidden until setVisiableHeight gives it a
		// positive height.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		contentView = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.xlistview_header, null);
		addView(contentView, lp);
		setGravity(Gravity.BOTTOM);

		arrowImage = (ImageView) findViewById(R.id.xlistview_header_arrow);
		hintText = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(R.id.xlistview_header_none_arrow_progressbar);

		// Both rotations pivot on the arrow's centre and keep their final angle through fillAfter,
		// so the arrow stays flipped after turning up.
		rotateUpAnim = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateUpAnim.setDuration(rotateDuration);
		rotateUpAnim.setFillAfter(true);
		rotateDownAnim = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateDownAnim.setDuration(rotateDuration);
		rotateDownAnim.setFillAfter(true);
	}

	public int getVisiableHeight() {
		return contentView.getHeight();
	}

	public void setState(int s) {
		// Asking for the current state again returns at once, so running animations are not
		// restarted.
		if (s == state) return ;

		if (s == 2) {	// show progressbar
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {	// show arrow image
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch (s) {
		case 0:
			// Only a move back from release rotates the arrow down. Coming from loading, the arrow
			// just has any leftover rotation cleared.
			if (state == 1) {
				arrowImage.startAnimation(rotateDownAnim);
			}
			if (state == 2) {
				arrowImage.clearAnimation();
			}
			hintText.setText(R.string.xlistview_header_hint_normal);
			break;
		case 1:
			if (state != 1) {
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateUpAnim);
				hintText.setText(R.string.xlistview_header_hint_release);
			}
			break;
		case 2:
			hintText.setText(R.string.xlistview_header_hint_loading);
			break;
		}

		state = s;
	}

	public void setVisiableHeight(int height) {
		// Negative heights are clamped to zero, so -15 becomes 0. The footer's margin setter
		// ignores a negative value instead.
		if (height < 0) {
			height = 0;
		}
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = height;
		contentView.setLayoutParams(lp);
	}
}

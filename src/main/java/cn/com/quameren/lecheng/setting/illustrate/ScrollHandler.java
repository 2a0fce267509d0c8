/*
 * Handles the activity's posted scroll message by scrolling the content to the top and only then
 * making it visible; other message codes are ignored.
 */
package cn.com.quameren.lecheng.setting.illustrate;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ScrollView;

class ScrollHandler extends Handler {
	final MaintenIllustrateAcitivty activity;

	ScrollHandler(MaintenIllustrateAcitivty activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MaintenIllustrateAcitivty.SCROLL_MESSAGE:
			activity.scrollView.fullScroll(ScrollView.FOCUS_UP); // 滚动到顶部
			activity.scrollView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
}

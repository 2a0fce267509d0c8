/*
 * Callback given the selected view and its position when a guide item is selected.
 */
package cn.com.quameren.lecheng.carshop.login.guide;

import android.view.View;

/**
 * 
 * @Desc GuideItem事件监听
 * 
 */
public interface GuideItemListener {
	void onItemSelected(View view, int position);
}

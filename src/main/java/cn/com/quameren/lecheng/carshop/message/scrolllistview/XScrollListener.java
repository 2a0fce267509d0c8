/*
 * Scroll listener that also receives onXScrolling calls with the scrolling view.
 */
package cn.com.quameren.lecheng.carshop.message.scrolllistview;

import android.view.View;
import android.widget.AbsListView;

public interface XScrollListener extends AbsListView.OnScrollListener {
	public void onXScrolling(View view);
}

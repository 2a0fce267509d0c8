/*
 * Records the list view's content height into its contentHeight field after a global layout pass,
 * then unregisters itself so the measurement happens only once.
 */
package cn.com.quameren.lecheng.carshop.message.scrolllistview;

import android.view.ViewTreeObserver;

class HeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final XListView listView;
	
	HeightLayoutListener(XListView l) {
		listView = l;
	}

	@Override
	public void onGlobalLayout() {
		listView.contentHeight = listView.contentView.getHeight();
		ViewTreeObserver observer = listView.getViewTreeObserver();
		observer.removeGlobalOnLayoutListener(this);
	}
}

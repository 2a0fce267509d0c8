/*
 * Click handler that forwards every click on its view to the owning XListView's startLoadMore.
 */
package cn.com.quameren.lecheng.carshop.message.scrolllistview;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
	final XListView listView;
	
	LoadMoreClickListener(XListView l) {
		listView = l;
	}

	@Override
	public void onClick(View view) {
		listView.startLoadMore();
	}
	
}

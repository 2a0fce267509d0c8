package cn.com.quameren.lecheng.carshop.weekport;

import cn.com.quameren.lecheng.carshop.message.scrolllistview.XListViewListener;

/**
 * Maps the list's refresh and load-more gestures to page requests on the fragment.
 */
class WeekReportListPagingListener implements XListViewListener {

	final WeekReportListFragment fragment;

	WeekReportListPagingListener(WeekReportListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess() {
		// A refresh always starts over from the first page.
		fragment.currentPage = 0;
		fragment.loadPage();
	}

	@Override
	public void onLoadMore() {
		// The page advances before the request is sent; the fragment steps it back if that request
		// fails.
		fragment.currentPage = fragment.currentPage + 1;
		fragment.loadPage();
	}
}

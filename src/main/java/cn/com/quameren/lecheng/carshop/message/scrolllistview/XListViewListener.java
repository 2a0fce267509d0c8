/*
 * Callbacks that a list owner implements to hear load-more and success events.
 */
package cn.com.quameren.lecheng.carshop.message.scrolllistview;

public interface XListViewListener {
	public void onLoadMore();
	public void onSuccess();
}

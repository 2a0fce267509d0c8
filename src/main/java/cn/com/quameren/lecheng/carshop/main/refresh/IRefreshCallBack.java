/*
 * Starts a request keyed by what, with a callback and iccId, and stops it by that key.
 */
package cn.com.quameren.lecheng.carshop.main.refresh;

import cn.com.quameren.lecheng.carshop.util.http.AsyncRequestCallback;

/**
 * 图标刷新中继接口。
 * 
 * 
 */
public interface IRefreshCallBack {

	public void startRequest(int what, AsyncRequestCallback callback,
			String iccId);

	/**
	 * 结束刷新。
	 */
	public void stopRequest(int what);

}

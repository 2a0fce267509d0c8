package cn.com.quameren.lecheng.carshop.main.refresh;

import cn.com.quameren.lecheng.carshop.util.http.AsyncRequestCallback;

/**
 * Accepts refresh tasks keyed by an int, so submitting and stopping use the same key.
 */
public interface IRefreshService {

	/**
	 * 向服务提交一个任务
	 * 
	 * @param what
	 *            ，任务标识，判断不同任务的唯一标识
	 * @param callback
	 *            ，任务回调
	 * @param params
	 *            ，任务参数
	 */
	public void submitRequest(int what, AsyncRequestCallback callback,
			String params);

	/**
	 * 停止任务
	 * 
	 * @param what
	 *            ，任务标识，表示该参数的任务将被停止
	 */
	public void stopRequest(int what);

}

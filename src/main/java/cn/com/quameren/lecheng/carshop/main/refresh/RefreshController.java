/*
 * Contract for scheduling and cancelling periodic refreshes, each identified by an integer type
 * code.
 */
package cn.com.quameren.lecheng.carshop.main.refresh;

import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

public interface RefreshController {

	void scheduleRefresh(int type, ResultCallback callback, String params);

	void cancelRefresh(int type);
}

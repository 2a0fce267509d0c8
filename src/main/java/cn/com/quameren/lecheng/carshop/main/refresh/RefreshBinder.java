/*
 * Binder returned to clients of RefreshService for driving periodic refreshes. Each request type
 * is a message code on the service's handler. Scheduling drops any pending message of that type,
 * stores the callback in the matching service field and posts a first run one second later; after
 * that the service reschedules itself. Cancelling removes the pending message of that type.
 */
package cn.com.quameren.lecheng.carshop.main.refresh;

import android.os.Binder;
import android.os.Message;
import android.text.TextUtils;

import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

public class RefreshBinder extends Binder {
	final RefreshService service;

	public RefreshBinder(RefreshService refreshService) {
		service = refreshService;
	}

	/**
	 * 取消刷新
	 * 
	 * @param type
	 */
	public void cancelRefresh(int type) {
		// Only the queued message is removed; a request already started still reports through its
		// stored callback.
		service.handler.removeMessages(type);
	}

	/**
	 * 每种不同请求通过type区分
	 * 
	 * @param type
	 * @param callback
	 * @param param
	 */
	public void scheduleRefresh(int type, ResultCallback callback, String param) {
		// Removing first keeps at most one pending message per type, so repeated scheduling does
		// not stack timers.
		service.handler.removeMessages(type);
		Message msg = service.handler.obtainMessage();
		msg.what = type;

		switch (type) {
		case 0:
			service.statisticCallback = callback;
			service.handler.sendMessageDelayed(msg, 1000L);
			break;
		case 1:
			service.safeInfoCallback = callback;
			service.handler.sendMessageDelayed(msg, 1000L);
			break;
		case 2:
			service.scanEndCallback = callback;
			service.handler.sendMessageDelayed(msg, 1000L);
			break;
		case 3:
			service.drivingBehaviorCallback = callback;
			// Type 3 needs three slash-separated parts: for example, "a/b/c" sets paramOne "a",
			// paramTwo "b" and paramThree "c". Fewer parts throw ArrayIndexOutOfBoundsException.
			// An empty param stores the callback but schedules nothing.
			if (!TextUtils.isEmpty(param)) {
				String parms[] = param.split("/");
				service.paramOne = parms[0];
				service.paramTwo = parms[1];
				service.paramThree = parms[2];
				service.handler.sendMessageDelayed(msg, 1000L);
			}
			break;
		case 4:
			service.lastTripCallback = callback;
			service.handler.sendMessageDelayed(msg, 1000L);
			break;
		// Unknown types only clear pending messages of that code.
		default:
			break;
		}
	}
}

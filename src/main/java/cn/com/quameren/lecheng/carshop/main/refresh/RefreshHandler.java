/*
 * Handler that turns each delivered message into a refresh by passing its what code to
 * RefreshService.dispatchRequest.
 */
package cn.com.quameren.lecheng.carshop.main.refresh;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final RefreshService service;

	RefreshHandler(RefreshService refreshService) {
		service = refreshService;
	}

	@Override
	public void handleMessage(Message msg) {
		service.dispatchRequest(msg.what);
	}
}

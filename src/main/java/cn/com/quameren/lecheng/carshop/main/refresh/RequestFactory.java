/*
 * Turns an integer task key into a fresh request object: each key from 0 to 4 maps to its own
 * BaseRequest subclass, built anew on every call, so two calls never share an instance.
 */
package cn.com.quameren.lecheng.carshop.main.refresh;

import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetDrivingBehavorRequest;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetLastTripRequest;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetSafeInfoRequest;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetStatisticRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;

/**
 * 图标刷新，需要的服务的工厂。
 * 
 * 
 */
public class RequestFactory {

	public static BaseRequest getRequest(int what) {
		BaseRequest request = null;
		switch (what) {
		case 0:
			request = new GetStatisticRequest();
			break;
		case 1:
			request = new GetSafeInfoRequest();
			break;
		case 2:
			request = new GetScanEndResultsRequest();
			break;
		case 3:
			request = new GetDrivingBehavorRequest();
			break;
		case 4:
			request = new GetLastTripRequest();
			break;

		// Any other key, negative ones included, ends here and null is returned, so callers must
		// check the result before use.
		default:
			break;
		}
		return request;
	}

}

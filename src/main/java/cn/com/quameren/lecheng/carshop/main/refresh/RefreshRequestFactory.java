/*
 * Maps refresh type codes to new request objects: 0 statistics, 1 safety info, 2 scan-end results,
 * 3 driving behaviour and 4 last trip. These codes must stay in step with RefreshBinder and
 * RefreshService, which switch on the same values.
 */
package cn.com.quameren.lecheng.carshop.main.refresh;

import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetDrivingBehavorRequest;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetLastTripRequest;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetSafeInfoRequest;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetStatisticRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;

public class RefreshRequestFactory {

	/**
	 * 请求工厂
	 * 
	 * @param type
	 * @return
	 */
	public static BaseRequest createRequest(int type) {
		BaseRequest request = null;
		switch (type) {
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
		// Any other type returns null, which dispatchRequest checks before starting anything.
		default:
			break;
		}
		return request;
	}
}

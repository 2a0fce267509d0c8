/*
 * Fetches the series of one brand. compositeParams stores the adapter value and brand id, request
 * sends them by asynchronous GET with a JSON content-type header, and convertJsonToObject maps the
 * reply to a SeriesBean.
 */
package cn.com.quameren.lecheng.carshop.login.bindcar.requests;

import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

public class GetSerieslListRequest extends BaseRequest {
	private static final String TAG = "GetSeriouslListRequest";
	private static String url = ApiUrls.SERIES_LIST_URL;

	private RequestParams obdParams;

	@Override
	public Header[] compositeHead() {
		return new Header[] { new BasicHeader(HTTP.CONTENT_TYPE,
				"application/json") };
	}

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);
		obdParams = new RequestParams();
		obdParams.put("adapter", params[0]);
		obdParams.put("brandId", params[1]);
	}

	@Override
	public SeriesBean convertJsonToObject(String message) {
		// Items are not sorted, so SeriesListAdapter shows them in the order the server sends.
		return gson.fromJson(message, SeriesBean.class);
	}

	@Override
	public void request(Header[] headers) {
		asynGet(url, obdParams, headers);
	}

	public static class SeriesBean extends BaseResponse {

	    public String count;
	    public List<SeriesItems> items;
	    
	}

	public static class SeriesItems extends BaseResponse {
	    public String modelId;
	    public String modelName;
	}

}

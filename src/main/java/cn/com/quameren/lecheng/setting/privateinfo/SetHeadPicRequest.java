/*
 * Posts a user's head picture to user/head. userId travels as a request parameter, while the
 * picture path is passed separately to the four-argument asynPost. The reply is parsed into
 * PersonHeadBean, whose head field carries the returned string, and compositeParams must run
 * first.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

public class SetHeadPicRequest extends BaseRequest {
	
	private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/user/head";
	private RequestParams mObdParams;
	private String headPicPath;
	
    /**
     * 必须初始化对请求的头部添加一些关键参数
     */
    @Override
    public Header[] compositeHead() {
        Header[] headers = new Header[]{
                new BasicHeader("Content-Type", "application/json")
        };
        return headers;
    }
    
    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        mObdParams = new RequestParams();
        mObdParams.put("userId", params[0]);
        // The path is stored in its own field rather than in mObdParams because request passes it
        // as a separate argument.
        headPicPath = params[1];
    }
    
    /**
     * 解析网络返回的JSON
     */
    @Override
    public BaseResponse convertJsonToObject(String responseString) {
        // The declared return type is BaseResponse, so callers need to cast to PersonHeadBean to
        // read head.
        PersonHeadBean baseResponse = gson.fromJson(responseString, PersonHeadBean.class);
        return baseResponse;
    }
    
    @Override
    public void request(Header[] headers) {
    	// Both mObdParams and headPicPath are null here unless compositeParams has run.
    	asynPost(URL, mObdParams, headPicPath, headers);
    }

    public class PersonHeadBean extends BaseResponse {
    	public String head;
    }
}

/*
 * Fetches the user's profile with a parameterless GET to the user endpoint, which is the same
 * address SetPersonInfoRequest posts to. The JSON reply is parsed into NewPersonInfoBean.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

public class GetNewPersonInfoRequest extends BaseRequest{

	private String URL = ApiUrls.BASE_URL+"/xcgj-app-ws/ws/0.1/user";
	
	@Override
	public Header[] compositeHead() {
		Header[] headers = new Header[] { new BasicHeader("Content-Type", "application/json") };
		return headers;
	}
	
	@Override
	public NewPersonInfoBean convertJsonToObject(String responseString) {
		return gson.fromJson(responseString, NewPersonInfoBean.class);
	}

	@Override
	public void request(Header[] headers) {
		asynGet(URL, null, headers);
	}

	/**
	 * Every field is kept as a String, including birthday and sex, so callers must parse or
	 * interpret those formats themselves. A key missing from the JSON leaves its field null.
	 */
	public class NewPersonInfoBean extends BaseResponse{
		public String area; // 地区
	    public String birthday; // 生日
	    public String email; // 邮箱
	    public String head; // 头像路径
	    public String mobile; // 手机号码
	    public String nickname; // 昵称
	    public String sex; // 性别
	    public String signature; // 签名
	    public String userId;	// id
	}
}

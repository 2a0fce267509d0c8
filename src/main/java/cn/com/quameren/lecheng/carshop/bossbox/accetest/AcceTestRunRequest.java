/*
 * Fetches the most recent acceleration test with a GET to a fixed endpoint under ApiUrls.BASE_URL,
 * sending a JSON Content-Type header, and parses the reply body into an AcceTestBean with the
 * inherited gson instance.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;

public class AcceTestRunRequest extends BaseRequest
{
  private final String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/acceleration/latest";

  @Override
  public Header[] compositeHead()
  {
    return new Header[]{new BasicHeader("Content-Type", "application/json")};
  }

  @Override
  public void request(Header[] headers)
  {
    asynGet(this.URL, null, headers);
  }

  @Override
  public AcceTestBean convertJsonToObject(String json)
  {
	  return gson.fromJson(json, AcceTestBean.class);
  }
}

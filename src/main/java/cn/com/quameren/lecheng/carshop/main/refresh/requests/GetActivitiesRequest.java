/*
 * Fetches the activity list with a parameterless GET to ApiUrls.ACTIVITIES_URL and parses the
 * response body with the inherited gson into a MainActivityBean.
 */
package cn.com.quameren.lecheng.carshop.main.refresh.requests;

import cn.com.quameren.lecheng.carshop.main.model.MainActivityBean;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;

import org.apache.http.Header;

public class GetActivitiesRequest extends BaseRequest<MainActivityBean>{

    private final static String URL = ApiUrls.ACTIVITIES_URL;

    @Override
    public Header[] compositeHead() {
        return new Header[0];
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
    }

    @Override
    public MainActivityBean convertJsonToObject(String jsonString) {
        return gson.fromJson(jsonString, MainActivityBean.class);
    }

    @Override
    public void request(Header[] heads) {
        // Passes null for the parameters along with the given headers, so nothing built from
        // compositeParams is added here.
        asynGet(URL, null, heads);
    }
}

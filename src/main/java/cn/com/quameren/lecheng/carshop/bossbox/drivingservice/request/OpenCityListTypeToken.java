/*
 * Subclasses Gson's TypeToken so that the generic List<GetOpenCityRequest.OpenCityBean> type
 * survives erasure for JSON parsing, and keeps a request reference.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class OpenCityListTypeToken extends TypeToken<List<GetOpenCityRequest.OpenCityBean>> {
    final GetOpenCityRequest request;

    OpenCityListTypeToken(GetOpenCityRequest request) {
        this.request = request;
    }
}

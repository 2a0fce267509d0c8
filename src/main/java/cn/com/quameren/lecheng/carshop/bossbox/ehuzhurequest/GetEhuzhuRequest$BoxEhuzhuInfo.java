package cn.com.quameren.lecheng.carshop.bossbox.ehuzhurequest;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

/**
 * JSON response holding a status string and a URL.
 */
public class GetEhuzhuRequest$BoxEhuzhuInfo extends BaseResponse {
    public String status;
    public String url;
}

package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

/**
 * Web page addresses from the settings; statUrl has no getter here.
 */
public class LoginStatusBean$HtmlInfo extends BaseResponse {
    public String buyUrl;
    public String pointsUrl;
    public String statUrl;
}

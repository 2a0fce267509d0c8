package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

/**
 * Car service entry of the settings; serviceLogoUrl is parsed as an integer elsewhere.
 */
public class LoginStatusBean$CarServiceInfo extends BaseResponse {
    public String serviceLogoUrl;
    public String serviceName;
    public String serviceUrl;
}

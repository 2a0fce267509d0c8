package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

/**
 * Per-feature values from the settings, all returned as plain strings.
 */
public class LoginStatusBean$ModelInfo extends BaseResponse {
    public String carService;
    public String insure;
    public String points;
    public String yangchebao;
}

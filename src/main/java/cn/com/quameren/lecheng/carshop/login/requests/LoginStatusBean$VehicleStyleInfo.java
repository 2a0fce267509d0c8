package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

/**
 * Brand, model and style names and ids, all as strings.
 */
public class LoginStatusBean$VehicleStyleInfo extends BaseResponse {
    public String brandId;
    public String brandName;
    public String mUrl;
    public String modelId;
    public String modelName;
    public String styleId;
    public String styleName;
}

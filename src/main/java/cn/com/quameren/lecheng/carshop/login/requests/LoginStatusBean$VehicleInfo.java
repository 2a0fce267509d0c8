package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

public class LoginStatusBean$VehicleInfo extends BaseResponse {
    public String boughtDate;
    public String ein;
    public String licensePlate;
    public String vehicleId;
    public String vin;
    public LoginStatusBean$VehicleStyleInfo vehicleStyle;

    /**
     * The style is created here, so every new vehicle already has a non-null vehicleStyle.
     */
    public LoginStatusBean$VehicleInfo() {
        vehicleStyle = new LoginStatusBean$VehicleStyleInfo();
    }
}

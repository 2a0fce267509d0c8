package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

/**
 * Terminal data as strings; only imei and code are read through the login bean.
 */
public class LoginStatusBean$TerminalInfo extends BaseResponse {
    public String code;
    public String connectionStatus;
    public String imei;
    public String lastDataPackageTime;
    public String terminalId;
    public String terminalType;
}

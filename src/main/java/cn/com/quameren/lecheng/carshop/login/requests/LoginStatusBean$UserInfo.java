package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

/**
 * User profile fields as strings; userId is read but has no setter in the login bean.
 */
public class LoginStatusBean$UserInfo extends BaseResponse {
    public String area;
    public String birthday;
    public String email;
    public String head;
    public String mobile;
    public String nickname;
    public String sex;
    public String signature;
    public String userId;
}

// Stand-in for com.umeng.socialize.weixin.controller.UMWXHandler (Umeng social SDK): the WeChat platform (or WeChat
// Moments, with setToCircle) with the WeChat app id and secret.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

    private final String appId;
    private final String appSecret;
    private boolean toCircle;

    public UMWXHandler(Context context, String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }

    @Override
    public int requestCode() {
        return 3;
    }
}

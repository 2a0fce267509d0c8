// Stand-in for com.umeng.socialize.sso.SinaSsoHandler (Umeng social SDK): Sina Weibo single sign-on.
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {

    public SinaSsoHandler() {
    }

    @Override
    public int requestCode() {
        return 1;
    }
}

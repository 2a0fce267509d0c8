// Stand-in for com.umeng.socialize.sso.UMSsoHandler (Umeng social SDK): a platform's single-sign-on handler,
// found again by its request code. No login happens here, so the activity result is ignored.
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {

    /** The request code of this platform's login activity. */
    public abstract int requestCode();

    /** Registers this handler in the share settings. */
    public void addToSocialSDK() {
        SocializeConfig.getSocializeConfig().setSsoHandler(this);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}

// Stand-in for com.umeng.socialize.sso.QZoneSsoHandler (Umeng social SDK): QZone single sign-on with the QQ app id
// and key.
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends UMSsoHandler {

    private final String appId;
    private final String appKey;

    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public int requestCode() {
        return 2;
    }
}

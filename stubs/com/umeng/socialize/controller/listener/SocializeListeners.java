// Stand-in for com.umeng.socialize.controller.listener.SocializeListeners (Umeng social SDK): holds the share
// result listener type.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.CallbackConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {

    /** Told when a share starts and how it ended (code 200 = success). */
    public interface SnsPostListener extends CallbackConfig.ICallbackListener {

        void onStart();

        void onComplete(SHARE_MEDIA platform, int code, SocializeEntity entity);
    }
}

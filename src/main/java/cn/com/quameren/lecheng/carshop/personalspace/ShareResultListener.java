/*
 * Handles the result of a social share. It logs every result code, and on code 200 it reports the
 * share to the activity and shows a toast that starts with the platform name.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.util.LogUtil;

/**
* @ProjectName:CarShop
* @PackageName:cn.com.quameren.lecheng.carshop.personalspace
* @ClassName:ShareResultListener
*
*/
class ShareResultListener implements SnsPostListener {
    final SingleTripDetailActivity activity;

    ShareResultListener(SingleTripDetailActivity singletripdetailactivity) {
        activity = singletripdetailactivity;
    }

    public void onStart() {

    }

    public void onComplete(SHARE_MEDIA share_media, int code, SocializeEntity socializeentity) {
        // Logs the code before the check, so failed shares are recorded too.
        LogUtil.log((new StringBuilder("code:")).append(code).toString());
        // Code 200 is the only success case; any other code is only logged, with no toast and no
        // call to requestShareSuccess.
        if (code == 200) {
            activity.requestShareSuccess();
            ToastUtil.showToast(activity.context20, (new StringBuilder()).append(share_media).append("分享成功！").toString());
        }
    }
}

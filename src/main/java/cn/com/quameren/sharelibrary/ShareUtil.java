/*
 * Wraps a single social-sharing service behind a process-wide singleton so an Activity can
 * configure platforms, fill per-platform share content and open the share panel. The expected
 * order is initPlatforms first, then share (or the individual set*Share methods), then openShare.
 * The hosting Activity must forward its onActivityResult so single-sign-on logins can finish.
 * Callback listeners are attached to both the service config and the service itself, and must be
 * detached the same two ways. Most methods dereference socialService without a null check, so only
 * openShare and onActivityResult are harmless before initPlatforms.
 */
package cn.com.quameren.sharelibrary;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.CallbackConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareUtil {
    private UMSocialService socialService;
    /**
     * Created eagerly when the class loads, so every caller of getInstance shares this one object
     * and its socialService and listener state.
     */
    public static ShareUtil instance = new ShareUtil();
    CallbackConfig.ICallbackListener callbackListener;
    /**
     * Becomes true on the first setCallbackListener call, and no shown code sets it back to false
     * between calls.
     */
    private boolean listenerRegistered = false;
    private ShareUtil(){

    }

    public static ShareUtil getInstance() {
        return instance;
    }

    /**
     * Hands the result to the SSO handler registered for this request code; results with no
     * matching handler, or arriving before initPlatforms, are dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (socialService != null) {
            UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Does nothing until initPlatforms has created the service.
     */
    public void openShare (Activity activity){
        if(socialService != null){
            socialService.openShare(activity, false);
        }
    }

    /**
     * WeChat chat and WeChat moments use two separate handlers built from the same app id and
     * secret, and setToCircle(true) is what sets the second one apart.
     */
    public void initPlatforms(Activity context,String qzoneAppId ,String qzoneAppKey,String weixinAppId,String weixinAppSecret){
        socialService = UMServiceFactory.getUMSocialService("com.umeng.share");
        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(context, weixinAppId, weixinAppSecret);
        wxHandler.addToSocialSDK();
        // 添加微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(context,  weixinAppId, weixinAppSecret);
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        //添加qq空间
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(context, qzoneAppId,qzoneAppKey);
        qZoneSsoHandler.addToSocialSDK();
        //设置新浪SSO handler
        socialService.getConfig().setSsoHandler(new SinaSsoHandler());

        // The panel keeps only the platforms configured above, shown in the order set by the next
        // call.
        socialService.getConfig().removePlatform(SHARE_MEDIA.QQ,SHARE_MEDIA.TENCENT,SHARE_MEDIA.EMAIL,SHARE_MEDIA.SMS,SHARE_MEDIA.RENREN,SHARE_MEDIA.DOUBAN);

        socialService.getConfig().setPlatformOrder(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QZONE );

        socialService.getConfig().closeToast();

    }

    /**
     * initPlatforms must have run first, because socialService is used here without a null check.
     */
    public void setCallbackListener(CallbackConfig.ICallbackListener callbackListener){
        // Replacing one listener with a different one detaches the old one from both the config
        // and the service; passing the same listener again skips this.
        if(this.callbackListener != null && this.callbackListener != callbackListener){
            socialService.getConfig().unregisterLisreners(this.callbackListener);
            socialService.unregisterListener(this.callbackListener);
        }
        this.callbackListener = callbackListener;
        if(!listenerRegistered){
            listenerRegistered = true;
            socialService.getConfig().registerListener(this.callbackListener);
            socialService.registerListener(callbackListener);
        }

        // listenerRegistered is always true by this point, so this block runs on every call,
        // including the first.
        if( listenerRegistered){
            listenerRegistered = false;
            // A listener passed in an earlier call was unregistered above; the current one is
            // unregistered here so it stays attached only once.
            socialService.getConfig().unregisterLisreners(this.callbackListener);
            socialService.unregisterListener(callbackListener);
            socialService.getConfig().registerListener(this.callbackListener);
            socialService.registerListener(callbackListener);
            listenerRegistered = true;
        }

    }

    /**
     * Both WeChat chat and moments get the same image, text and target URL and differ only in
     * title; each setShareMedia call registers content for its own platform.
     */
    public void setWeiXinShare(String circleTitle,String weixinTitle,String content,UMImage umImage,String targetUrl){
        WeiXinShareContent weixinContent = new WeiXinShareContent(umImage);
        weixinContent.setShareContent(content);
        weixinContent.setTitle(weixinTitle);
        weixinContent.setTargetUrl(targetUrl);
        socialService.setShareMedia(weixinContent);


        CircleShareContent circleMedia = new CircleShareContent(umImage);
        //设置朋友圈title
        circleMedia.setShareContent(content);
        circleMedia.setTitle(circleTitle);
        circleMedia.setTargetUrl(targetUrl);

        socialService.setShareMedia(circleMedia);

    }

    public void setSinaShare(String content,UMImage umImage,String targetUrl){
        SinaShareContent sinaContent = new SinaShareContent(umImage);
        // Sina gets a single text field, so the link is appended when the text has no "http" in
        // it; for example "Hi" with targetUrl T becomes "Hi" followed directly by T, with no
        // separator.
        if(!content.contains("http")){
            content += targetUrl;
        }
        sinaContent.setShareContent(content);

        socialService.setShareMedia(sinaContent);
    }

    /**
     * Unlike the other platforms, QZone takes the image through a setter, and it also carries an
     * app website link.
     */
    public void setQZoneShare(String title, String content, String targetUrl, UMImage image,String appWebSite){
        Log.d("ShareUtil","tarturl:" + targetUrl);
        QZoneShareContent qzone = new QZoneShareContent();
        //设置分享内容
        qzone.setShareContent(content);
        //设置点击消息的跳转URL
        qzone.setTargetUrl(targetUrl);
        //设置分享内容的标题
        qzone.setTitle(title);
        //设置分享图片
        qzone.setShareImage(image);
        //设置QQ内的appwebsite
        qzone.setAppWebSite(appWebSite);
        socialService.setShareMedia(qzone);
    }


    /**
     * Fills content for all four platforms in the panel but does not open it; call openShare
     * afterwards.
     */
    public void share( String circleTitle,String weixinTitle,String title, String content, String targetUrl, UMImage image,String appWebSite){
        setQZoneShare(title, content, targetUrl, image, appWebSite);
        setSinaShare(content,image,targetUrl);
        setWeiXinShare(circleTitle,weixinTitle,content, image, targetUrl);
    }

    /**
     * Clears the stored listener so a later setCallbackListener does not try to detach it again.
     */
    public void unregisterListeners(){
        if(socialService != null){
            socialService.getConfig().unregisterLisreners(callbackListener);
            socialService.unregisterListener(this.callbackListener);
        }
        callbackListener = null;
    }

}

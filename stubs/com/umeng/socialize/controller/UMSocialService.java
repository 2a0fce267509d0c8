// Stand-in for com.umeng.socialize.controller.UMSocialService (Umeng social SDK; an interface there, one class
// here): keeps the share contents (one per content class) and listeners it is given. Opening the share panel
// lists the platforms (in the configured order, without the removed ones); a platform picked shares the
// content kept for it, which sends nothing (no network), and tells the share listeners: 200 when there was
// content for that platform, 40000 when there was none.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.CallbackConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UMSocialService {

    private final Map<Class<?>, UMediaObject> shareMedia = new LinkedHashMap<Class<?>, UMediaObject>();
    private final List<CallbackConfig.ICallbackListener> listeners = new ArrayList<CallbackConfig.ICallbackListener>();

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    public void setShareMedia(UMediaObject media) {
        shareMedia.put(media.getClass(), media);
    }

    public void openShare(Activity activity, boolean forceShowPanel) {
        final List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>(getConfig().getPlatformOrder().isEmpty()
                ? Arrays.asList(SHARE_MEDIA.values()) : getConfig().getPlatformOrder());
        platforms.removeAll(getConfig().getRemovedPlatforms());
        String[] names = new String[platforms.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = name(platforms.get(i));
        }
        // The panel here is a plain dialog list of names, while Umeng's SDK shows its own share
        // board with platform icons.
        new AlertDialog.Builder(activity).setTitle("分享到").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                share(platforms.get(which));
            }
        }).show();
    }

    private void share(SHARE_MEDIA platform) {
        Set<CallbackConfig.ICallbackListener> told = new LinkedHashSet<CallbackConfig.ICallbackListener>(listeners);
        told.addAll(getConfig().getListeners());
        // Only SINA, WEIXIN, WEIXIN_CIRCLE and QZONE map to a content class, so any other platform
        // reports 40000 here; Umeng's SDK posts to the platform and reports that result.
        int code = shareMedia.containsKey(contentClass(platform)) ? 200 : 40000;
        for (CallbackConfig.ICallbackListener l : told) {
            // onStart and onComplete run back to back on the click, while Umeng's SDK calls
            // onComplete after the post ends.
            if (l instanceof SocializeListeners.SnsPostListener) {
                ((SocializeListeners.SnsPostListener) l).onStart();
                ((SocializeListeners.SnsPostListener) l).onComplete(platform, code, new SocializeEntity());
            }
        }
    }

    private static Class<?> contentClass(SHARE_MEDIA platform) {
        switch (platform) {
            case SINA:
                return SinaShareContent.class;
            case WEIXIN:
                return WeiXinShareContent.class;
            case WEIXIN_CIRCLE:
                return CircleShareContent.class;
            case QZONE:
                return QZoneShareContent.class;
            default:
                return null;
        }
    }

    private static String name(SHARE_MEDIA platform) {
        switch (platform) {
            case SINA:
                return "新浪微博";
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            case QZONE:
                return "QQ空间";
            default:
                return platform.name();
        }
    }

    public void registerListener(CallbackConfig.ICallbackListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(CallbackConfig.ICallbackListener listener) {
        listeners.remove(listener);
    }
}

// Stand-in for com.umeng.socialize.bean.SocializeConfig (Umeng social SDK): the process-wide share settings: SSO
// handlers by request code, hidden platforms, platform order, toast switch and callback listeners, which the share
// panel of UMSocialService reads.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocializeConfig {

    private static final SocializeConfig config = new SocializeConfig();

    private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<Integer, UMSsoHandler>();
    private final List<SHARE_MEDIA> removedPlatforms = new ArrayList<SHARE_MEDIA>();
    private final List<SHARE_MEDIA> platformOrder = new ArrayList<SHARE_MEDIA>();
    private final List<CallbackConfig.ICallbackListener> listeners = new ArrayList<CallbackConfig.ICallbackListener>();
    private boolean showToast = true;

    public static SocializeConfig getSocializeConfig() {
        return config;
    }

    public void setSsoHandler(UMSsoHandler handler) {
        ssoHandlers.put(handler.requestCode(), handler);
    }

    public UMSsoHandler getSsoHandler(int requestCode) {
        return ssoHandlers.get(requestCode);
    }

    public void removePlatform(SHARE_MEDIA... platforms) {
        removedPlatforms.addAll(Arrays.asList(platforms));
    }

    public void setPlatformOrder(SHARE_MEDIA... platforms) {
        platformOrder.clear();
        platformOrder.addAll(Arrays.asList(platforms));
    }

    /**
     * Only stored; no toast is shown here either way, while Umeng's SDK stops its share result
     * toasts.
     */
    public void closeToast() {
        showToast = false;
    }

    public void registerListener(CallbackConfig.ICallbackListener listener) {
        listeners.add(listener);
    }

    public void unregisterLisreners(CallbackConfig.ICallbackListener listener) {
        listeners.remove(listener);
    }

    public List<SHARE_MEDIA> getRemovedPlatforms() {
        return removedPlatforms;
    }

    public List<SHARE_MEDIA> getPlatformOrder() {
        return platformOrder;
    }

    public List<CallbackConfig.ICallbackListener> getListeners() {
        return listeners;
    }
}

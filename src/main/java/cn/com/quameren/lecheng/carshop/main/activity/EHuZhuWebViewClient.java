/*
 * WebView client for EHuZhuActivity that keeps navigation inside the WebView:
 * shouldOverrideUrlLoading returns false, so each clicked link loads in place.
 */
package cn.com.quameren.lecheng.carshop.main.activity;

import android.webkit.WebView;

import cn.com.quameren.lecheng.carshop.util.base.WebFatherViewClient;

class EHuZhuWebViewClient extends WebFatherViewClient
{
    final EHuZhuActivity activity;

    EHuZhuWebViewClient(EHuZhuActivity paramEHuZhuActivity) {
        super(paramEHuZhuActivity);
        activity = paramEHuZhuActivity;
    }

    public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        return false;
    }
}

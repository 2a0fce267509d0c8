/*
 * Web screen for the user's service site, whose URL and title come from the stored login status.
 * onCreate builds the start URL with the user-id query and lets the parent set up the WebView. It
 * then keeps the scheme-and-host prefix in host. onBackPressed compares the current URL with host
 * and chooses one of three actions: go back in history, reload a rebuilt URL through
 * GetHttpStatusTask, or close the screen.
 */
package cn.com.quameren.lecheng.carshop.main.dealer;

import android.os.Bundle;
import android.text.TextUtils;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.WebFatherActivity;
import cn.com.quameren.lecheng.carshop.util.base.GetHttpStatusTask;
import cn.com.quameren.util.LogUtil;

public class DealerActivity extends WebFatherActivity {
    private String host = null;

    @Override
    public void onBackPressed() {
        LogUtil.debug("url", "onBackPressed");
        String url = webView.getUrl();
        LogUtil.log("DealerActivity", "onBackPressed:" + url);
        if (TextUtils.isEmpty(url)) {
            webView.stopLoading();
            finish();
            overridePendingTransition(R.anim.back_appear, R.anim.back_disappear);
            return;
        }
        if (url.startsWith("file")) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                webView.stopLoading();
                finish();
                overridePendingTransition(R.anim.back_appear, R.anim.back_disappear);
            }
        } else if (url.contains("#")) {
            // Everything after the last '#' is dropped, and the base URL is handed to
            // GetHttpStatusTask.
            String ht = url.substring(0, url.lastIndexOf("#"));
            new GetHttpStatusTask(this).execute(ht);
        }      
        else if(url.contains(".html") || url.contains(".jsp")) {
            if (url.startsWith(host)) {
                String ht = url.substring(0, url.lastIndexOf("/"));
                ht = ht + "/?userId=" + PreferenceStore.getLoginStatus().getUserId() + "&appId=1&app=1";
                new GetHttpStatusTask(this).execute(ht);
            } else {
                // Pages outside host go back in history; with no history, the key press does
                // nothing.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        } else {
            webView.stopLoading();
            finish();
            overridePendingTransition(R.anim.back_appear, R.anim.back_disappear);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These inherited fields are assigned before super.onCreate runs, and titleView is used
        // only after it.
        isCloseMode = false;
        title = PreferenceStore.getLoginStatus().getServiceName();
        url = PreferenceStore.getLoginStatus().getServiceUrl() + "/?userId="
                + PreferenceStore.getLoginStatus().getUserId() + "&appId=1&app=1";
        super.onCreate(savedInstanceState);
        titleView.setText(title);
        int schemeEnd = url.indexOf("://");
        host = url.substring(0, url.indexOf("/", schemeEnd < 0 ? 0 : schemeEnd + 3));
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceStore.updateCount(getBaseContext(), true, 0);
    }
}

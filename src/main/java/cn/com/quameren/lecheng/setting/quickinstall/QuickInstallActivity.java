/*
 * Web screen that supplies WebFatherActivity with its title, URL and close mode, then shows the
 * title.
 */
package cn.com.quameren.lecheng.setting.quickinstall;

import android.os.Bundle;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.base.WebFatherActivity;

public class QuickInstallActivity extends WebFatherActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are set before super.onCreate so they are in place while it runs; titleView is
        // used only after that call.
        isCloseMode = false;
        title = "快速安装";
        url = ApiUrls.quickInstallUrl;
        super.onCreate(savedInstanceState);
        titleView.setText(title);
    }
}

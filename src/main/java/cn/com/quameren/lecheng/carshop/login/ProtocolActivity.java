/*
 * Shows the protocol page at ApiUrls.PROTOCOL_URL in a WebFatherActivity screen. isCloseMode,
 * title and url are assigned before super.onCreate. Swipe-back, the title text and the back button
 * are adjusted after it, once the views exist.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.base.WebFatherActivity;

public class ProtocolActivity extends WebFatherActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isCloseMode = false;
        title = getString(R.string.protocol);
        url = ApiUrls.PROTOCOL_URL;
        super.onCreate(savedInstanceState);
        swipeBackLayout.setEnableGesture(false); //禁用侧滑
        titleView.setText(title);
        ((ImageButton) findViewById(R.id.user_center_back_button)).setVisibility(View.GONE); // 影藏掉上一页
    }
}

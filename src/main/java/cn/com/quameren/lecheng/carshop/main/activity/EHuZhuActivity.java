/*
 * Shows a web page, whose address comes from the "ehuzhu_url" extra, inside the parent's web view.
 * It sets title, url and isCloseMode before super.onCreate runs, then disables swipe-back, shows
 * the back button and installs its own web view client.
 */
package cn.com.quameren.lecheng.carshop.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.base.WebFatherActivity;

/**
 * 车主交通事故互助计划
 */
public class EHuZhuActivity extends WebFatherActivity {
    private ImageButton backButton5;

    @Override
    public void onBackPressed() {
        String url = webView.getUrl();
        // Back closes the screen with a slide animation when no page address is known or the
        // success page is showing; on any other page the parent's back handling applies.
        if (TextUtils.isEmpty(url) || url.contains("ehuzhu-success.html")) {
            webView.stopLoading();
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isCloseMode = false;
        title = "车主交通事故互助计划";
        // getExtras returns null when the intent carries no extras, so starting this screen
        // without one throws here.
        url = getIntent().getExtras().getString("ehuzhu_url");
        super.onCreate(savedInstanceState);

        swipeBackLayout.setEnableGesture(false);
        // 标题显示
        titleView.setText(title);
        backButton5 = (ImageButton) findViewById(R.id.btn_back);
        backButton5.setVisibility(View.VISIBLE);
        backButton5.setOnClickListener(new ActivityFinishClickListener(EHuZhuActivity.this));
        webView.setWebViewClient(new EHuZhuWebViewClient(this));
    }
}

/*
 * Loads the user's points page in the inherited web view and sets the title bar to match each page
 * that loads. onCreate builds the start address from MY_POINT_URL plus city, model id, coordinates
 * and vehicle id, then runs the parent setup. onMessage later receives each URL as msg.obj and
 * picks a title by matching fragments of it.
 */
package cn.com.quameren.lecheng.setting.point;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.WebFatherActivity;
import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;

/**
 * 我的积分（webview）
 */
public class MyPointActivity extends WebFatherActivity {

    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);

        // msg.obj is cast straight to String, so every message reaching here must carry a String
        // or null.
        String url = (String) msg.obj;

        if (!TextUtils.isEmpty(url)) {
            // The first matching branch wins. When the stored points URL is empty, the test
            // becomes contains(""), which is true for any URL, so the points-market title is shown
            // and the later branches never run.
            if (url.contains(TextUtils.isEmpty(PreferenceStore.getInstance().getPointsUrl()) ? "" : PreferenceStore.getInstance().getPointsUrl())) {
                titleView.setText(context.getResources().getString(R.string.points_market));
            } else if (url.contains("/xcgj-app/integralDetail.html")) {
                titleView.setText("积分明细");
            } else if (url.contains(ApiUrls.MY_POINT_URL)) {
                titleView.setText(context.getString(R.string.my_point));
            } else if (url.contains("/xcgj-app/integralRules.html")) {
                titleView.setText("积分规则");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // url, title and isCloseMode are set before super.onCreate, and titleView is used only
        // after it returns.
        isCloseMode = false;
        title = getString(R.string.my_point);
        StringBuilder builder = new StringBuilder();
        builder.append(ApiUrls.MY_POINT_URL);
        builder.append("?city=");
        builder.append(DeviceInfo.city);
        builder.append("&modelId=");
        builder.append(PreferenceStore.getInstance().getModelId());
        builder.append("&lnglat=");
        builder.append(DeviceInfo.longitude);
        builder.append(",");
        builder.append(DeviceInfo.latitude);
        builder.append("&vehicleId=");
        builder.append(PreferenceStore.getInstance().getVehicleId());
        // The result has the form MY_POINT_URL?city=C&modelId=M&lnglat=LNG,LAT&vehicleId=V, with
        // longitude first. Values are appended as they are, without encoding.
        url = builder.toString();
        super.onCreate(savedInstanceState);
        titleView.setText(title);
    }
}

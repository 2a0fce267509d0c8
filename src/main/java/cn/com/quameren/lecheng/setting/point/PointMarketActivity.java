/*
 * Loads the points market in the inherited web view, starting from the points address held in
 * PreferenceStore. onCreate configures the page and builds the start address before the parent
 * setup runs. onMessage then retitles the bar for each loaded URL by substring matching, using the
 * same rules as the my-point page.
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
import cn.com.quameren.util.LogUtil;

/**
 * 积分商城
 */
public class PointMarketActivity extends WebFatherActivity {

    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);

        // The cast assumes msg.obj is a String or null.
        String url = (String) msg.obj;

        if (!TextUtils.isEmpty(url)) {
            // Branches are tried in order and the first match sets the title. An empty stored
            // points URL turns this into contains(""), which matches every URL, so the later
            // branches are unreachable in that case.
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

        // Unlike the my-point page, pageMode is 2 and isCloseMode is true, and both are set before
        // super.onCreate.
        pageMode = 2;
        isCloseMode = true;
        title = getString(R.string.points_market);

        // 动态设置url
        StringBuilder builder = new StringBuilder();
        // The base comes from PreferenceStore rather than ApiUrls, so an empty stored value yields
        // an address that begins directly with "?modelId=".
        builder.append(PreferenceStore.getInstance().getPointsUrl());
        builder.append("?modelId=");
        builder.append(PreferenceStore.getInstance().getModelId());
        builder.append("&city=");
        builder.append(DeviceInfo.city);
        builder.append("&lnglat=");
        builder.append(DeviceInfo.longitude);
        builder.append(",");
        builder.append(DeviceInfo.latitude);

        // Logs the complete start address, including coordinates, before it is assigned to url.
        LogUtil.debug("PointMarketActivity", "url:" + builder.toString());

        url = builder.toString();
        super.onCreate(savedInstanceState);
        titleView.setText(title);
    }

}

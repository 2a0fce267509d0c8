/*
 * Click handler that finishes the given activity and plays the back_appear and back_disappear
 * animations, the same pair the other screens use when going back.
 */
package cn.com.quameren.lecheng.carshop.main.activity;

import android.view.View;

import cn.com.quameren.lecheng.carshop.R;

class ActivityFinishClickListener implements View.OnClickListener {
    final EHuZhuActivity activity;

    ActivityFinishClickListener(EHuZhuActivity paramMainActivity) {
        activity = paramMainActivity;
    }

    public void onClick(View paramView) {
        activity.finish();
        activity.overridePendingTransition(R.anim.back_appear, R.anim.back_disappear);
    }
}

/*
 * Index 3 only toggles the drawer; other indexes lead toward WeekReortActivity.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.weekport.WeekReortActivity;

class WeekReportClickListener implements View.OnClickListener {
    final MainDrawerActivity b;
    final int index;

    WeekReportClickListener(MainDrawerActivity b, int index) {
        this.b = b;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (this.index == 3) {
            b.toggleLeftDrawer();
        } else {
            // Opens the screen only when PreferenceStore reports a bound car; otherwise
            // checkLoginStatus runs instead.
            if (PreferenceStore.isCarBound()) {
                b.startActivity(new Intent(b.context, WeekReortActivity.class));
            } else {
                b.checkLoginStatus();
            }
            // Any index other than 0 finishes the current activity, whether or not the screen
            // opened; with index 0 it remains beneath.
            if (this.index != 0)
                b.finish();

        }
    }

}

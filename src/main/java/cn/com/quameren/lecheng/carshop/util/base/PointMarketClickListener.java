/*
 * Index 2 only toggles the drawer; other indexes lead toward PointMarketActivity.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.setting.point.PointMarketActivity;

class PointMarketClickListener implements View.OnClickListener {
    final MainDrawerActivity b;
    final int index;

    PointMarketClickListener(MainDrawerActivity b, int index) {
        this.b = b;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (this.index == 2) {
            b.toggleLeftDrawer();
        } else {
            // The activity starts only when PreferenceStore reports a bound car; otherwise
            // checkLoginStatus runs.
            if (PreferenceStore.isCarBound()) {
                Intent intent = new Intent(b.context, PointMarketActivity.class);
                b.startActivity(intent);
            } else {
                b.checkLoginStatus();
            }
            // Any index other than 0 finishes the current activity, even when only
            // checkLoginStatus ran, as with index 3 and no bound car.
            if (this.index != 0)
                b.finish();

        }
    }

}

/*
 * Index 1 only toggles the drawer; other indexes lead toward MessageCenterActivity.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.carshop.message.center.MessageCenterActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

class MessageCenterClickListener implements View.OnClickListener {
    final MainDrawerActivity b;
    final int index;

    MessageCenterClickListener(MainDrawerActivity b, int index) {
        this.b = b;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (this.index == 1) {
            b.toggleLeftDrawer();
        } else {
            // The screen opens, with isFromLeftMenu set to true, only when PreferenceStore reports
            // a bound car. Otherwise the activity's checkLoginStatus runs instead.
            if (PreferenceStore.isCarBound()) {
                b.startActivity(new Intent(b.context,
                        MessageCenterActivity.class).putExtra(
                        "isFromLeftMenu", true));
            } else {
                b.checkLoginStatus();
            }
            // Finishing does not depend on whether the screen opened. For example, with index 2
            // and no bound car, checkLoginStatus runs and the current activity still closes.
            if (this.index != 0)
                b.finish();

        }
    }

}

/*
 * With index 0 the click only toggles the drawer. Any other index starts MainActivity with extra
 * fromLeftMenu set to true and then finishes the current activity.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;

class LeftMenuClickListener implements View.OnClickListener {

    final MainDrawerActivity b;
    final int index;

    LeftMenuClickListener(MainDrawerActivity b, int index) {
        this.b = b;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (this.index == 0) {
            b.toggleLeftDrawer();
        } else {
            b.startActivity(new Intent(b.context, MainActivity.class)
                    .putExtra("fromLeftMenu", true));
            b.finish();
        }
    }

}

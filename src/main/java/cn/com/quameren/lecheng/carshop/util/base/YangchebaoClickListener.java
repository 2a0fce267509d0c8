/*
 * Index 4 only toggles the drawer. Any other index starts YangchebaoActivity and finishes the
 * current activity, unless index is 0, in which case that activity stays on the back stack.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.setting.yangchebao.YangchebaoActivity;

class YangchebaoClickListener implements View.OnClickListener {
    final MainDrawerActivity b;
    final int index;

    YangchebaoClickListener(MainDrawerActivity b, int index) {
        this.b = b;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (this.index == 4) {
            b.toggleLeftDrawer();
        } else {
            b.startActivity(new Intent(b.context, YangchebaoActivity.class));
            if (this.index != 0)
                b.finish();
        }
    }

}

package cn.com.quameren.lecheng.carshop.util.base;

import android.view.View;

/**
 * Back button behaves exactly like the system back key.
 */
class BackClickListener2 implements View.OnClickListener {
    final BaseTitleActivity b;

    BackClickListener2(BaseTitleActivity b) {
        this.b = b;
    }

    @Override
    public void onClick(View v) {
        b.onBackPressed();
    }

}

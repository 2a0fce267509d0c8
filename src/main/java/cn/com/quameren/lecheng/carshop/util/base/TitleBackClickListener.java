/*
 * Forwards a title-bar back click to the activity's onBackPressed, so it behaves like the system
 * back key, including any override.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.view.View;

class TitleBackClickListener implements View.OnClickListener {
    final BaseTitleActivity b;

    TitleBackClickListener(BaseTitleActivity b) {
        this.b = b;
    }

    @Override
    public void onClick(View v) {
        b.onBackPressed();
    }

}

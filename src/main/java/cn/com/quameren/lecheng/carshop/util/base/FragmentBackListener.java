/*
 * Routes a title-bar back click to the host MainFragmentController's clearFragments instead of the
 * system back handling.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.view.View;

class FragmentBackListener implements View.OnClickListener {
    final BaseTitleFragment b;

    FragmentBackListener(BaseTitleFragment b) {
        this.b = b;
    }

    @Override
    public void onClick(View v) {
        b.mainActivity.clearFragments();
    }

}

/*
 * RxJava Action1 that shows or hides the bottomIcon of a MapCoverFragment from a Boolean value:
 * true makes it VISIBLE and false makes it GONE.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.view.View;

class CoverVisibilityCallback implements rx.functions.Action1 {
    final MapCoverFragment fragment;

    CoverVisibilityCallback(MapCoverFragment fragment) {
        this.fragment = fragment;
    }

    public void setCoverVisible(Boolean show) {
        // Nothing happens while bottomIcon has not yet been set.
        if (this.fragment.bottomIcon != null) {
            if (show) {
                this.fragment.bottomIcon.setVisibility(View.VISIBLE);
            } else {
                this.fragment.bottomIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void call(Object show) {
        setCoverVisible((Boolean) show);
    }
}

/*
 * Shows the car-beta dot when given true and hides it with GONE when given false. It does nothing
 * while that view is still null.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.view.View;

import rx.functions.Action1;

class CarBetaDotCallback implements Action1<Boolean> {
    final MainDrawerActivity b;

    CarBetaDotCallback(MainDrawerActivity b) {
        this.b = b;
    }

    @Override
    public void call(Boolean show) {
        if (b.carBetaDot != null) {
            if (show) {
                b.carBetaDot.setVisibility(View.VISIBLE);
            } else {
                b.carBetaDot.setVisibility(View.GONE);
            }
        }
    }

}

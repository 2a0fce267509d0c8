/*
 * Shows the message dot when given true and hides it with GONE when given false. It does nothing
 * while that view is still null.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.view.View;

import rx.functions.Action1;

class MessageDotCallback implements Action1<Boolean> {
    final MainDrawerActivity b;

    MessageDotCallback(MainDrawerActivity b) {
        this.b = b;
    }

    @Override
    public void call(Boolean show) {
        if (b.messageDot != null) {
            if (show) {
                b.messageDot.setVisibility(View.VISIBLE);
            } else {
                b.messageDot.setVisibility(View.GONE);
            }
        }
    }

}

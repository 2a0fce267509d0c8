package cn.com.quameren.lecheng.carshop.util.base;

import android.view.View;

/**
 * Does nothing; it exists only to absorb clicks on the menu container.
 */
class EmptyClickListener implements View.OnClickListener {
    final SlideActivity b;

    EmptyClickListener(SlideActivity b) {
        this.b = b;
    }

    @Override
    public void onClick(View v) {
    }

}

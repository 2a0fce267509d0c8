/*
 * A click listener whose onClick does nothing; setting it on a view still makes that view
 * clickable.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final MainDrawerActivity b;

    EmptyClickListener(MainDrawerActivity b) {
        this.b = b;
    }

    @Override
    public void onClick(View v) {
    }

}

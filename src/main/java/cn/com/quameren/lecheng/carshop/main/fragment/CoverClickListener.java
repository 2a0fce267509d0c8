/*
 * Click handler that forwards every click to the onSuccess method of the MapCoverFragment it was
 * built with.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.view.View;

class CoverClickListener implements View.OnClickListener {
    final MapCoverFragment fragment;

    CoverClickListener(MapCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onSuccess();
    }
}

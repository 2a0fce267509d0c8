/*
 * Click handler that starts BuyActivity from the activity hosting the given MapCoverFragment, with
 * no extras and no login or car check.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.setting.buy.BuyActivity;

class BuyClickListener implements View.OnClickListener {
    final MapCoverFragment fragment;

    BuyClickListener(MapCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.getActivity().startActivity(new Intent(this.fragment.getActivity(), BuyActivity.class));
    }
}

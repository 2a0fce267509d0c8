/*
 * Opens the mileage setting screen from the remind fragment on click. It starts the screen through
 * the fragment, so the fragment must be attached.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.carshop.main.mileage.SetMileageActivity;

class SetMileageClickListener implements View.OnClickListener {
    final RemindFragment remindFragment;

    SetMileageClickListener(RemindFragment remindFragment) {
        this.remindFragment = remindFragment;
    }

    @Override public void onClick(View v) {
        remindFragment.startActivity(new Intent(remindFragment.getActivity(), SetMileageActivity.class));
    }
}

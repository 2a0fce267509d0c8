/*
 * Handles a tap on the third of the three car-type rows. newSelect becomes 2, which submit
 * compares against preSelect to detect a change. Only the third radio icon stays visible. The
 * minibus string is staged in pendingCarType, and applyCarType shows and saves it, re-enables
 * submit and closes the dialog.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import cn.com.quameren.lecheng.R;

class CarTypeThirdOptionListener implements View.OnClickListener {

    final ImageView firstOptionIcon;
    final ImageView secondOptionIcon;
    final ImageView thirdOptionIcon;
    
    final Dialog dialog;
    final InspectionInfoFragment fragment;

    CarTypeThirdOptionListener(InspectionInfoFragment ownerFragment, ImageView firstIcon,
            ImageView secondIcon, ImageView thirdIcon, Dialog optionDialog) {
        fragment = ownerFragment;
        firstOptionIcon = firstIcon;
        secondOptionIcon = secondIcon;
        thirdOptionIcon = thirdIcon;
        dialog = optionDialog;
    }

    @Override
    public void onClick(View v) {
        InspectionInfoFragment.newSelect = 2;
        firstOptionIcon.setVisibility(View.GONE);
        secondOptionIcon.setVisibility(View.GONE);
        thirdOptionIcon.setVisibility(View.VISIBLE);
        fragment.pendingCarType = fragment.getResources().getString(R.string.minibus);
        fragment.applyCarType(dialog);
    }
}

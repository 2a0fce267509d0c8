/*
 * Handles a tap on the second of the three car-type rows. newSelect becomes 1, which submit
 * compares against preSelect to detect a change. Only the second radio icon stays visible. The bus
 * string is staged in pendingCarType, and applyCarType shows and saves it, re-enables submit and
 * closes the dialog.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import cn.com.quameren.lecheng.R;

class CarTypeSecondOptionListener implements View.OnClickListener {

    final ImageView firstOptionIcon;
    final ImageView secondOptionIcon;
    final ImageView thirdOptionIcon;
    
    final Dialog dialog;
    final InspectionInfoFragment fragment;

    CarTypeSecondOptionListener(InspectionInfoFragment ownerFragment, ImageView firstIcon,
            ImageView secondIcon, ImageView thirdIcon, Dialog optionDialog) {
        fragment = ownerFragment;
        firstOptionIcon = firstIcon;
        secondOptionIcon = secondIcon;
        thirdOptionIcon = thirdIcon;
        dialog = optionDialog;
    }

    @Override
    public void onClick(View v) {
        InspectionInfoFragment.newSelect = 1;
        firstOptionIcon.setVisibility(View.GONE);
        secondOptionIcon.setVisibility(View.VISIBLE);
        thirdOptionIcon.setVisibility(View.GONE);
        fragment.pendingCarType = fragment.getResources().getString(R.string.bus);
        fragment.applyCarType(dialog);
    }
}

/*
 * Handles a tap on the first of the three car-type rows. newSelect becomes 0, which submit
 * compares against preSelect to detect a change. Only the first radio icon stays visible. The
 * privatecar string is staged in pendingCarType, and applyCarType shows and saves it, re-enables
 * submit and closes the dialog.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import cn.com.quameren.lecheng.R;

class CarTypeFirstOptionListener implements View.OnClickListener {
    final ImageView firstOptionIcon;
    final ImageView secondOptionIcon;
    final ImageView thirdOptionIcon; 
    final Dialog dialog;
    final InspectionInfoFragment fragment;

    CarTypeFirstOptionListener(InspectionInfoFragment ownerFragment, ImageView firstIcon,
            ImageView secondIcon, ImageView thirdIcon, Dialog optionDialog) {
        fragment = ownerFragment;
        firstOptionIcon = firstIcon;
        secondOptionIcon = secondIcon;
        thirdOptionIcon = thirdIcon;
        dialog = optionDialog;
    }

    @Override
    public void onClick(View v) {
        //点击新车
        InspectionInfoFragment.newSelect = 0;
        firstOptionIcon.setVisibility(View.VISIBLE);
        secondOptionIcon.setVisibility(View.GONE);
        thirdOptionIcon.setVisibility(View.GONE);
        fragment.pendingCarType = fragment.getResources().getString(R.string.privatecar);
        fragment.applyCarType(dialog);
    }
}

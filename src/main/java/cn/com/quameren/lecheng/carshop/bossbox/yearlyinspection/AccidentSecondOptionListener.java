/*
 * Handles a tap on the second row of the accident dialog. It records choice 1 in the fragment's
 * shared static newSelect marker and shows only the second row's radio icon. It then stages the
 * noaccident string as pendingAccident and calls applyAccident with the dialog, which shows, saves
 * and accepts the value.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import cn.com.quameren.lecheng.R;

class AccidentSecondOptionListener implements View.OnClickListener {

    final ImageView firstOptionIcon;
    final ImageView secondOptionIcon;

    final Dialog dialog;
    final InspectionInfoFragment fragment;

    AccidentSecondOptionListener(InspectionInfoFragment ownerFragment, ImageView firstIcon,
            ImageView secondIcon, Dialog optionDialog) {
        fragment = ownerFragment;
        firstOptionIcon = firstIcon;
        secondOptionIcon = secondIcon;
        dialog = optionDialog;
    }

    @Override
    public void onClick(View v) {
        //点击有事故
        InspectionInfoFragment.newSelect = 1;
        firstOptionIcon.setVisibility(View.GONE);
        secondOptionIcon.setVisibility(View.VISIBLE);
        fragment.pendingAccident = fragment.getResources().getString(
                R.string.noaccident);
        fragment.applyAccident(dialog);
    }
}

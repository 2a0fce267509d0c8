/*
 * Handles a tap on the first row of the accident dialog. It records choice 0 in the fragment's
 * shared static newSelect marker and shows only the first row's radio icon. It then stages the
 * hasaccident string as pendingAccident and calls applyAccident with the dialog, which shows,
 * saves and accepts the value.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import cn.com.quameren.lecheng.R;

class AccidentFirstOptionListener implements View.OnClickListener {

    final ImageView firstOptionIcon;
    final ImageView secondOptionIcon;

    final Dialog dialog;
    final InspectionInfoFragment fragment;

    AccidentFirstOptionListener(InspectionInfoFragment ownerFragment, ImageView firstIcon,
            ImageView secondIcon, Dialog optionDialog) {
        fragment = ownerFragment;
        firstOptionIcon = firstIcon;
        secondOptionIcon = secondIcon;
        dialog = optionDialog;
    }

    @Override
    public void onClick(View v) {
        //点击无事故
        InspectionInfoFragment.newSelect = 0;
        firstOptionIcon.setVisibility(View.VISIBLE);
        secondOptionIcon.setVisibility(View.GONE);
        fragment.pendingAccident = fragment.getResources().getString(
                R.string.hasaccident);
        fragment.applyAccident(dialog);
    }
}

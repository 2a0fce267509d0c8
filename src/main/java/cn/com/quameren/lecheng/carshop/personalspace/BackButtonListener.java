/*
 * Returns to the previous screen when the attached view is clicked, by calling the activity's own
 * back handling, so a click acts like the system back key.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import android.view.View;

/**
 * @ProjectName:CarShop
 * @PackageName:cn.com.quameren.lecheng.carshop.personalspace
 * @ClassName:BackButtonListener
 */
class BackButtonListener implements View.OnClickListener{
    final TrackActivity activity;

    BackButtonListener(TrackActivity trackactivity) {
        activity = trackactivity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}

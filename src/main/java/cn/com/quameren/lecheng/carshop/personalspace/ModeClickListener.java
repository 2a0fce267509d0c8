/*
 * Click handler that makes the activity filter its markers, passing 4 as the type.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import android.view.View;

/**
 * @ProjectName:CarShop
 * @PackageName:cn.com.quameren.lecheng.carshop.personalspace
 * @ClassName:ModeClickListener
 */
class ModeClickListener implements View.OnClickListener{
    final TrackActivity activity;

    ModeClickListener(TrackActivity trackactivity) {
        activity = trackactivity;
    }

    public void onClick(View view) {
        activity.filterMarkersByType(4);
    }
}

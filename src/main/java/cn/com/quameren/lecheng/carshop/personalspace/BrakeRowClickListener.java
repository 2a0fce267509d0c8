package cn.com.quameren.lecheng.carshop.personalspace;

import android.view.View;

/**
 * Shows only the hard braking markers (event type 2).
 */
class BrakeRowClickListener implements View.OnClickListener {

    final TrackActivity activity;

    BrakeRowClickListener(TrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Type 2 must match the event type the activity gives hard braking markers.
        activity.filterMarkersByType(2);
    }
}

package cn.com.quameren.lecheng.carshop.personalspace;

import android.view.View;

/**
 * Shows only the hard acceleration markers (event type 1).
 */
class SpeedRowClickListener implements View.OnClickListener {

    final TrackActivity activity;

    SpeedRowClickListener(TrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Must match TrackInfoBean.type, where 1 is hard acceleration.
        activity.filterMarkersByType(1);
    }
}

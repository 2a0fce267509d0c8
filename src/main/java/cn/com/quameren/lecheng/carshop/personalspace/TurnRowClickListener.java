package cn.com.quameren.lecheng.carshop.personalspace;

import android.view.View;

/**
 * Shows only the sharp turn markers (event type 3).
 */
class TurnRowClickListener implements View.OnClickListener {

    final TrackActivity activity;

    TurnRowClickListener(TrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Must match TrackInfoBean.type, where 3 is a sharp turn.
        activity.filterMarkersByType(3);
    }
}

package cn.com.quameren.lecheng.carshop.personalspace;

import android.view.View;

/**
 * Switches between the detail and the play mode: the button stays disabled while the flip runs,
 * and TrackPlaybackListener swaps the mode at its middle and enables the button again.
 */
class PrevClickListener implements View.OnClickListener {

    final TrackActivity activity;

    PrevClickListener(TrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Disabled first so a second tap cannot start another flip before the first one swaps the
        // mode.
        activity.prevButton.setClickable(false);
        activity.modeSwitchPending = true;
        activity.animateOverlay();
    }
}

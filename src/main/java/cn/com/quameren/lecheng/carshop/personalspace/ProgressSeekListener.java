/*
 * Lets the user seek through track playback by moving the seek bar, which sets the activity's
 * playIndex.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import android.widget.SeekBar;

/**
 * @ProjectName:CarShop
 * @PackageName:cn.com.quameren.lecheng.carshop.personalspace
 * @ClassName:ProgressSeekListener
 */
class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final TrackActivity activity;

    ProgressSeekListener(TrackActivity trackactivity) {
        activity = trackactivity;
    }

    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        // Only changes made by the user move playback; changes made from code, where the flag is
        // false, are ignored.
        if (flag) {
            // Locks on the activity, the same lock TrackHandler takes around showCurrentPoint, so
            // the index change and the redraw happen together.
            synchronized (activity) {
                activity.playIndex = seekbar.getProgress();
                activity.showCurrentPoint();
            }
        }
    }

    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}

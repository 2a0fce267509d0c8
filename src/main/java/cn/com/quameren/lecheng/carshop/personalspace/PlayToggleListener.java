/*
 * Play and pause button: it flips the activity's playing flag, shows the matching button
 * background and starts a playback thread when none is running.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import android.view.View;

import cn.com.quameren.lecheng.carshop.R;

/**
* @ProjectName:CarShop
* @PackageName:cn.com.quameren.lecheng.carshop.personalspace
* @ClassName:PlayToggleListener
*
*/
class PlayToggleListener implements View.OnClickListener {
    final TrackActivity activity;

    PlayToggleListener(TrackActivity trackactivity) {
        activity = trackactivity;
    }

    public void onClick(View view) {
        // The flag is flipped before the thread check, so the background always matches the new
        // state.
        activity.isPlaying = !activity.isPlaying;
        if (activity.isPlaying) {
            activity.playButton.setBackgroundResource(
                    R.drawable.big_button_bg_selector);
        } else {
            activity.playButton.setBackgroundResource(
                    R.drawable.big_button_start_bg_selector);
        }
        // A new PlaybackRunnable thread is started only when none exists or the last one has
        // ended; if a thread is still alive, only the flag and the background change.
        if (activity.playThread == null || !activity.playThread.isAlive()) {
            activity.playThread = new Thread(new PlaybackRunnable(activity));
            activity.playThread.start();
            return;
        }
    }
}

/*
 * Switches the track screen between detail mode and play mode once a pending switch animation
 * passes the middle of its progress. A switch to detail mode stops playback, puts the car marker
 * back on the first point and hides it, shows the map controls and fits the camera to the whole
 * track. A switch to play mode fills speed, time and event type from the current point, shows the
 * bottom panel and toggles playback the same way PlayToggleListener does. The modeSwitchPending
 * flag is cleared in both paths, so each pending switch runs once.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;

import cn.com.quameren.lecheng.carshop.R;

import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

import cn.com.quameren.util.LogUtil;
import cn.com.quameren.util.NumberFormatUtil;

import java.util.Date;

class TrackPlaybackListener implements ProgressListener {

    TrackPlaybackListener(TrackActivity trackactivity) {
        activity = trackactivity;
    }

    /**
     * The activity whose mode, views, track lists and playback thread this listener reads and
     * changes.
     */
    final TrackActivity activity;

    /**
     * Example: with a switch pending, f = 0.3 returns at once and f = 0.6 performs the switch;
     * with no switch pending, every value of f returns at once.
     */
    public void onProgress(float f) {
        // switch modes once, when the pending switch animation passes its middle
        if (!activity.modeSwitchPending || (double) f <= 0.5D) {
            return;
        }
        activity.prevButton.setClickable(true);
        // Any mode other than "detail" leads to detail mode; only "detail" leads to play mode.
        if (!activity.mode.equals("detail")) {
            activity.isPlaying = false;
            activity.playButton.setBackgroundResource(
                R.drawable.big_button_start_bg_selector);
            // Resets playback to the first point and moves the progress bar to 0 to match.
            activity.playIndex = 0;
            activity.progressBar.setProgress(activity.playIndex);
            if (activity.trackInfos != null && !activity.trackInfos.isEmpty()
                    && activity.carMarker != null) {
                activity.carMarker.setPosition(activity.trackPoints.get(activity.playIndex));
                // The marker icon is the location bitmap rotated by the value distanceBetween
                // returns for points 0 and 1, so this path reads two track points.
                activity.carMarker.setIcon(BitmapDescriptorFactory
                        .fromBitmap(NumberFormatUtil.rotateBitmap(BitmapFactory.decodeResource(
                                activity.getResources(), R.drawable.location),
                                activity.distanceBetween(
                                        activity.trackPoints.get(activity.playIndex),
                                        activity.trackPoints.get(activity.playIndex + 1)))));
                // The marker is placed and turned, then hidden until play mode shows it again.
                activity.carMarker.setVisible(false);
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE.
            activity.layoutMapControls.setVisibility(0);
            activity.layoutTop.setVisibility(4);
            activity.mode = "detail";
            activity.prevButton.setBackgroundResource(
                    R.drawable.trip_map_previous_selector);
            activity.layoutBottom.setVisibility(4);
            activity.layoutBottom.startAnimation(AnimationUtils
                    .loadAnimation(activity.getBaseContext(), R.anim.push_left_out));
            activity.filterMarkersByType(-2);
            // The flag is cleared here, so any later progress value above 0.5 returns at once.
            activity.modeSwitchPending = false;
            if (activity.trackInfos != null && !activity.trackInfos.isEmpty()) {
                try {
                    // Fits the camera to the box made by the track's south-west and north-east
                    // corners, with 50 pixels of padding; an AMapException is logged and the
                    // camera stays where it was.
                    CameraUpdate cameraupdate = CameraUpdateFactory
                            .newLatLngBounds(
                                    new LatLngBounds(
                                            NumberFormatUtil.getSouthwest(activity.trackPoints),
                                            NumberFormatUtil.getNortheast(activity.trackPoints)), 50);
                    activity.aMap.moveCamera(cameraupdate);
                } catch (AMapException e) {
                    LogUtil.logException(e);
                }
            }
            return;
        }
        activity.layoutMapControls.setVisibility(4);
        activity.layoutTop.setVisibility(0);
        activity.mode = "play";
        activity.prevButton.setBackgroundResource(
                R.drawable.trip_map_location_selector);
        // Fills the panel only when track data exists; with no data the mode still switches, but
        // the fields keep their old text.
        if (activity.trackInfos != null && !activity.trackInfos.isEmpty()) {
            // Empty speed, time and type fields fall back to "0".
            String speed = TextUtils.isEmpty(activity.trackInfos
                    .get(activity.playIndex).speed) ? "0" :
                        activity.trackInfos.get(activity.playIndex).speed;
            activity.speedText.setText(speed);
            String time = TextUtils.isEmpty(activity.trackInfos
                        .get(activity.playIndex).time) ? "0" :
                        activity.trackInfos.get(activity.playIndex).time;
            // The time field is read as epoch milliseconds, so the "0" fallback formats as the
            // epoch start. A value that is not a whole number makes parseLong throw
            // NumberFormatException out of onProgress.
            long timeMillis = Long.parseLong(time);
            Date date = new Date(timeMillis);
            activity.timeText.setText(activity.dateFormat.format(date));
            String type = TextUtils.isEmpty(activity.trackInfos
                                .get(activity.playIndex).type) ? "0"
                        : activity.trackInfos.get(activity.playIndex).type;
            // The type field must parse as an int for showEventType.
            int typeValue = Integer.parseInt(type);
            activity.showEventType(typeValue);
            if (activity.carMarker != null) {
                activity.carMarker.setVisible(true);
            }
        }
        activity.layoutBottom.setVisibility(0);
        activity.layoutBottom.startAnimation(AnimationUtils
                .loadAnimation(activity.getBaseContext(), R.anim.push_bottom_in));
        activity.filterMarkersByType(-2);
        // Cleared before the empty check below, so the switch ends even when there is no track to
        // play.
        activity.modeSwitchPending = false;
        if (activity.trackInfos == null || activity.trackInfos.isEmpty()) {
            return;
        }
        // Flips the playing flag, starting from whatever value it held before this switch.
        activity.isPlaying = !activity.isPlaying;
        if (activity.isPlaying) {
            activity.playButton.setBackgroundResource(
                    R.drawable.big_button_bg_selector);
        } else {
            activity.playButton.setBackgroundResource(
                    R.drawable.big_button_start_bg_selector);
        }
        // A new playback thread starts only when none is alive; otherwise the running thread keeps
        // going and only the flag has changed.
        if (activity.playThread == null || !activity.playThread.isAlive()) {
            activity.playThread = new Thread(new PlaybackRunnable(activity));
            activity.playThread.start();
            return;
        }
    }
}

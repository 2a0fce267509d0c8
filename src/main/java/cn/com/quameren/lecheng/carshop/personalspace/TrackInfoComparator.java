/*
 * Compares track entries by their time parsed as a long, so sorting with it gives ascending time
 * order.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import android.text.TextUtils;

import cn.com.quameren.lecheng.carshop.personalspace.request.GetTripTrackRequest.TrackInfoBean;

import java.util.Comparator;

/**
 * Orders track points and events by time (epoch milliseconds); an empty time counts as 0.
 */
class TrackInfoComparator implements Comparator<TrackInfoBean> {

    final TrackActivity activity;

    TrackInfoComparator(TrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(TrackInfoBean first, TrackInfoBean second) {
        // Long.parseLong rejects non-digit text with a NumberFormatException.
        long firstTime = TextUtils.isEmpty(first.time) ? 0 : Long.parseLong(first.time);
        long secondTime = TextUtils.isEmpty(second.time) ? 0 : Long.parseLong(second.time);
        // E.g. "1000" against an empty time gives 1, and equal times give 0.
        return firstTime < secondTime ? -1 : (firstTime == secondTime ? 0 : 1);
    }
}

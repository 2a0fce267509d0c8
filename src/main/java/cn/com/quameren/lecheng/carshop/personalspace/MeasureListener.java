/*
 * Reads the measured size of the map controls layout into the activity's viewHeight and viewWidth
 * just before drawing.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import android.view.ViewTreeObserver;

/**
 * @ProjectName:CarShop
 * @PackageName:cn.com.quameren.lecheng.carshop.personalspace
 * @ClassName:MeasureListener
 */
class MeasureListener implements ViewTreeObserver.OnPreDrawListener {

    final TrackActivity activity;

    MeasureListener(TrackActivity trackactivity) {
        activity = trackactivity;
    }

    public boolean onPreDraw() {
        activity.viewHeight = activity.layoutMapControls
                .getMeasuredHeight();
        activity.viewWidth = activity.layoutMapControls.getMeasuredWidth();
        // Returning true lets the draw go ahead. The listener runs before every draw for as long
        // as it stays registered, so the stored size is refreshed each frame.
        return true;
    }
}

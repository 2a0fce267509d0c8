/*
 * Turns touch gestures into wheel scrolling: a drag scrolls by the finger's distance, a fling
 * starts the scroller and the message loop, and a touch down stops a running scroll.
 */
package cn.com.quameren.lecheng.setting.privateinfo.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener
 */
class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView wheelView;

    WheelGestureListener(WheelView wheelview) {
        super();
        wheelView = wheelview;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Consumes the down event only when a scroll is running, after stopping it and dropping
        // queued animation messages.
        if (wheelView.isScrollingPerformed) {
            wheelView.scroller.forceFinished(true);
            wheelView.clearMessages();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Absolute pixel position: item 3, item height 40 and offset 10 give 130.
        wheelView.lastScrollY = wheelView.currentItem * wheelView.getItemHeight() + wheelView.scrollingOffset;
        int maxY = wheelView.isCyclic? Integer.MAX_VALUE : wheelView.adapter.getItemsCount() * wheelView.getItemHeight();
        int minY = wheelView.isCyclic? -maxY : 0;
        wheelView.scroller.fling(0, wheelView.lastScrollY, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
        wheelView.setNextMessage(0);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        wheelView.startScrolling();
        // Distance is negated, as the detector reports previous minus current position.
        wheelView.doScroll((int) -distanceY);
        return true;
    }
}

/*
 * Drives scroll animation one message at a time. Each message advances the scroller, scrolls the
 * wheel by the change and re-posts itself until the scroller stops. It then justifies when what is
 * 0, or ends scrolling otherwise.
 */
package cn.com.quameren.lecheng.setting.privateinfo.wheel;

import android.os.Handler;
import android.os.Message;

/**
 * Wheel scrolled handler
 */
class WheelScrollHandler extends Handler {
    final WheelView wheelView;

    WheelScrollHandler(WheelView wheelview) {
        super();
        wheelView = wheelview;
    }

    @Override
    public void handleMessage(Message msg) {
        wheelView.scroller.computeScrollOffset();
        int currY = wheelView.scroller.getCurrY();
        // lastScrollY 130 and currY 118 give a delta of 12.
        int delta = wheelView.lastScrollY - currY;
        wheelView.lastScrollY = currY;
        if (delta != 0) {
        wheelView.doScroll(delta);
        }
        
        // Check if stucked
        int scrollerY = wheelView.scroller.getCurrY();
        // Being within a pixel of the end counts as done, so a scroller stuck just short of it
        // stops the loop.
        if (Math.abs(scrollerY - wheelView.scroller.getFinalY()) < 1) {
        scrollerY = wheelView.scroller.getFinalY();
        wheelView.scroller.forceFinished(true);
        }
        
        // Scroll if not finished yet
        if (!wheelView.scroller.isFinished()) {
        wheelView.animationHandler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
        wheelView.justify();
        } else {
        wheelView.finishScrolling();
        }
    }
}

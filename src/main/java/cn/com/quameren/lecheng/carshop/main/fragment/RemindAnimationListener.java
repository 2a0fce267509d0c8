/*
 * Dismisses the remind fragment through the main activity once its animation finishes. Start and
 * repeat events are ignored.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.view.animation.Animation;

import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;

class RemindAnimationListener implements Animation.AnimationListener {
    final RemindFragment remindFragment;

    RemindAnimationListener(RemindFragment remindFragment) {
        this.remindFragment = remindFragment;
    }

    @Override public void onAnimationStart(Animation animation) {
    }

    /**
     * Passes false to dismissRemindFragment; the host must be a MainActivity for the cast to hold.
     */
    @Override public void onAnimationEnd(Animation animation) {
        ((MainActivity) remindFragment.getActivity()).dismissRemindFragment(false);
    }

    @Override public void onAnimationRepeat(Animation animation) {
    }
}

/*
 * Completes the switch from the running panel to the finish panel.
 * AcceTestingActivity.showFinishView starts the running panel's exit animation with this listener;
 * when that animation ends, the running panel is hidden and the finish panel is shown with its own
 * entry animation.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.com.quameren.lecheng.carshop.R;

class AnimationEndListener implements Animation.AnimationListener {

    final AcceTestingActivity activity;

    AnimationEndListener(AcceTestingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        activity.runningView.setVisibility(View.GONE);
        activity.finishView.setVisibility(View.VISIBLE);

        activity.finishView.startAnimation(AnimationUtils
                .loadAnimation(activity.context7, R.anim.acce_testing_finish_in));
    }

}

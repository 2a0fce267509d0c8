/*
 * When the animator ends, moves the given view up by the risk list's current height; for example,
 * a height of 300 gives a translation of -300.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.animation.Animator;
import android.view.View;

class SlideOutAnimListener extends DiagnosisAnimationListener {
    final DiagnosisMainActivity activity;
    final View view;

    SlideOutAnimListener(DiagnosisMainActivity activity, View view) {
        super(activity);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        view.setTranslationY(-activity.riskListView.getHeight());
    }
}

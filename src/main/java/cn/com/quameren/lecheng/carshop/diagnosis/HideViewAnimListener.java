/*
 * Removes the main layout from both view and layout when the animator it listens to finishes;
 * other animator callbacks go to the parent listener.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.animation.Animator;
import android.view.View;

class HideViewAnimListener extends DiagnosisAnimationListener {
    final DiagnosisMainActivity activity;

    HideViewAnimListener(DiagnosisMainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mainLayout.setVisibility(View.GONE);
    }
}

/*
 * Adapter that implements both the Animator and the view Animation listener interfaces with empty
 * bodies. Each diagnosis screen listener then overrides only the callbacks it needs and reaches
 * the screen through the shared activity field.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.animation.Animator;
import android.view.animation.Animation;

/**
 * Empty listener for both animator and view animation callbacks.
 */
class DiagnosisAnimationListener implements Animator.AnimatorListener, Animation.AnimationListener {
    // DiagnosisMainActivity.
    final DiagnosisMainActivity activity;

    /**
     * The activity is kept for the listener's lifetime, so subclasses can read and change its
     * views inside callbacks.
     */
    DiagnosisAnimationListener(DiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {}

    @Override
    public void onAnimationEnd(Animator animator) {}

    @Override
    public void onAnimationCancel(Animator animator) {}

    @Override
    public void onAnimationRepeat(Animator animator) {}

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {}
}

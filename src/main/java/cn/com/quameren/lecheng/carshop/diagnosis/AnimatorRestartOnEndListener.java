/*
 * Chains animators: when the animator it is attached to ends, it starts the ValueAnimator passed
 * in, and the no-op base handles every other callback.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.animation.Animator;
import android.animation.ValueAnimator;

class AnimatorRestartOnEndListener extends DiagnosisAnimationListener {
    // Animator started when this one ends.
                    final ValueAnimator animator;

                    AnimatorRestartOnEndListener(DiagnosisMainActivity activity, ValueAnimator animator) {
                        super(activity);
                        this.animator = animator;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
	                	// Starts the stored animator, not the one that just ended and arrives as
	                	// the parameter.
	                	this.animator.start();
                	}
                }

/*
 * Starts a second ValueAnimator as soon as the animator it listens to ends; the start, cancel and
 * repeat callbacks fall through to the no-op base.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.animation.Animator;
import android.animation.ValueAnimator;

class AnimatorStartOnEndListener extends DiagnosisAnimationListener {
    // Animator started when this one ends.
                    final ValueAnimator animator;

                    AnimatorStartOnEndListener(DiagnosisMainActivity activity, ValueAnimator animator) {
                        super(activity);
                        this.animator = animator;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The stored field is started here, not the finished animator passed in.
                        this.animator.start();
                    }

                }

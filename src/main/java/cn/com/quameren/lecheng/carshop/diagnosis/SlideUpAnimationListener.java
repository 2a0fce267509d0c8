/*
 * Runs the result reveal around one animator. When it starts, the stored view animation plays on
 * the result view and on both result sections; when it ends, the header is lifted and the stored
 * animator set runs next.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.animation.Animation;

import cn.com.quameren.util.DensityUtil;

class SlideUpAnimationListener extends DiagnosisAnimationListener{
    // Animation for the result views.
                    final Animation animation;
                    /**
                     * Started after the header moves, so its animators begin from the raised
                     * position.
                     */
                    final AnimatorSet animatorSet;

                    SlideUpAnimationListener(DiagnosisMainActivity activity, Animation animation, AnimatorSet animatorSet) {
                        super(activity);
                        this.animation = animation;
                        this.animatorSet = animatorSet;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Move the header up by 40dp, then run the next animations.
                        activity.headerLayout.setTranslationY(-DensityUtil.dip2px(activity.context, 40.0F));
                        animatorSet.start();
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                        activity.resultView.startAnimation(animation);
                        activity.riskLayout.startAnimation(animation);
                        activity.fineLayout.startAnimation(animation);
                    }}

/*
 * Pairs a property animator with the device list: as the animator starts, the stored view
 * animation plays on the list, and when the animator ends the header's vertical translation goes
 * back to zero.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.animation.Animator;
import android.view.animation.Animation;

class TranslationResetListener extends DiagnosisAnimationListener {
    // Animation started on the device list.
                    final Animation animation;

                    TranslationResetListener(DiagnosisMainActivity activity, Animation animation) {
                        super(activity);
                        this.animation = animation;
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                        // Plays alongside the animator rather than after it.
                        activity.deviceListLayout.startAnimation(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Move the header back to its place.
                        activity.headerLayout.setTranslationY(0);
                    }
                }

/*
 * Chains view animations: when the watched animation ends, the stored animation starts on the
 * activity's device list.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.animation.Animation;

class ListAnimationEndListener extends DiagnosisAnimationListener {
    // Animation started on the device list when this one ends.
                    final Animation animation;

                    ListAnimationEndListener(DiagnosisMainActivity activity, Animation animation) {
                        super(activity);
                        this.animation = animation;
                    }

                    ;

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // this.animation is the next animation to run; the parameter is the one
                        // that just ended.
                        activity.deviceListLayout.startAnimation(this.animation);
                    }
                }

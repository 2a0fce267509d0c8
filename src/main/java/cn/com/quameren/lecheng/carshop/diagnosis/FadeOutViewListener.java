/*
 * Ends a slide-and-fade step. When the watched animator finishes, one view returns to its resting
 * vertical position and another is made invisible and given a fade animation. Only the animator
 * end callback does anything.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.animation.Animator;
import android.view.View;
import android.view.animation.AlphaAnimation;

class FadeOutViewListener extends DiagnosisAnimationListener {
    // View whose translation is reset.
                    final View translatedView;
                    // View hidden and faded at the end.
                    final View hiddenView;
                    // Fade animation for the hidden view.
                    final AlphaAnimation fadeAnimation;

                    FadeOutViewListener(DiagnosisMainActivity activity, View translatedView, View hiddenView, AlphaAnimation fadeAnimation) {
                        super(activity);
                        this.translatedView = translatedView;
                        this.hiddenView = hiddenView;
                        this.fadeAnimation = fadeAnimation;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Clears the translation left by the finished animator, so the view lays
                        // out at its normal place.
                        translatedView.setTranslationY(0);

                        // INVISIBLE rather than GONE keeps the view's space, so the views next to
                        // it do not shift.
                        hiddenView.setVisibility(View.INVISIBLE);
                        hiddenView.startAnimation(fadeAnimation);
                    }
                }

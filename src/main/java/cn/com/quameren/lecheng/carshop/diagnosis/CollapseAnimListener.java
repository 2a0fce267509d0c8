/*
 * Drives the collapse of a list. When the collapse animation starts, it also spins the button with
 * the given rotation. When it ends, it hides the list, marks the list as not down, and then starts
 * the given value animator if a content view was supplied. The start and end callbacks are kept in
 * that order.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;

class CollapseAnimListener extends DiagnosisAnimationListener {
    final DiagnosisMainActivity activity;
    final RotateAnimation rotateAnimation;
    final ValueAnimator animator;
    final ImageButton button;
    final NoScrollListview listView;
    final View contentView;

    CollapseAnimListener(DiagnosisMainActivity activity, ImageButton button,
                         RotateAnimation rotateAnimation, NoScrollListview listView,
                         View contentView, ValueAnimator animator) {
        super(activity);
        this.activity = activity;
        this.button = button;
        this.rotateAnimation = rotateAnimation;
        this.listView = listView;
        this.contentView = contentView;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        button.startAnimation(rotateAnimation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps the list's layout space while it is hidden.
        listView.setVisibility(View.INVISIBLE);
        listView.setDown(false);
        if (contentView != null) {
            animator.start();
        }
    }
}

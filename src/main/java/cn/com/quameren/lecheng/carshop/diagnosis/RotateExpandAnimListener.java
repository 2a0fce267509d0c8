/*
 * Drives the expand of a list. At the start of the animation, it makes the list visible and spins
 * the button with the given rotation. At the end, it marks the list as down.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;

class RotateExpandAnimListener extends DiagnosisAnimationListener {
    final DiagnosisMainActivity activity;
    final NoScrollListview listView;
    final ImageButton button;
    final RotateAnimation rotateAnimation;

    RotateExpandAnimListener(DiagnosisMainActivity activity, NoScrollListview listView,
                             ImageButton button, RotateAnimation rotateAnimation) {
        super(activity);
        this.activity = activity;
        this.listView = listView;
        this.button = button;
        this.rotateAnimation = rotateAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The list is made visible at the start rather than the end, so it can be seen while it
        // expands.
        listView.setVisibility(View.VISIBLE);
        button.startAnimation(rotateAnimation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        listView.setDown(true);
    }

}

/*
 * Restores an image button's normal background once an animation on it finishes; the activity goes
 * to the parent listener and is also kept as a field.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.animation.Animation;
import android.widget.ImageButton;

import cn.com.quameren.lecheng.R;

class ButtonBackgroundAnimListener extends DiagnosisAnimationListener {
    final DiagnosisMainActivity activity;
    final ImageButton button;

    ButtonBackgroundAnimListener(DiagnosisMainActivity activity, ImageButton button) {
        super(activity);
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The button's id picks the drawable: the collapse button gets its collapse image, and
        // every other button falls back to the expand image.
        if (button.getId() == R.id.button_collapse) {
            button.setBackgroundResource(R.drawable.button_collapse_normal);
        } else {
            button.setBackgroundResource(R.drawable.button_expand_normal);
        }
    }

}

/*
 * Sets an image button's selected background once an animation on it ends, the opposite of the
 * reset to normal backgrounds done by ButtonBackgroundAnimListener.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.animation.Animation;
import android.widget.ImageButton;

import cn.com.quameren.lecheng.R;

class ToggleButtonAnimListener extends DiagnosisAnimationListener {
    final DiagnosisMainActivity activity;
    final ImageButton button;

    ToggleButtonAnimListener(DiagnosisMainActivity activity, ImageButton button) {
        super(activity);
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The collapse button gets its selected collapse image; any other id gets the selected
        // expand image.
        if (button.getId() == R.id.button_collapse) {
            button.setBackgroundResource(R.drawable.button_collapse_selected);
        } else {
            button.setBackgroundResource(R.drawable.button_expand_selected);
        }
    }
}

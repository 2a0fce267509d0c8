/*
 * Drives a WaveView's horizontal wave motion. One ObjectAnimator moves the view's waveShiftRatio
 * from 0 to 1 every 2000 ms, linearly and without end, inside an AnimatorSet built in the
 * constructor. start turns the wave on before it starts the set, and stop ends the set.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class WaveAnimator {

    private WaveView waveView;
    private AnimatorSet animatorSet;

    public WaveAnimator(WaveView waveView) {
        this.waveView = waveView;
        initAnimator();
    }

    private void initAnimator() {
        List<Animator> animators = new ArrayList<Animator>();
        // horizontal animation.
        // wave waves infinitely.
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        // The property is set through WaveView.setWaveShiftRatio, which redraws on each change. A
        // full 0 to 1 sweep moves the repeating wave by one view width, so each repeat starts
        // where the last one ended.
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(2000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
    }

    public void start() {
        // This must come before animating, since WaveView.onDraw draws nothing while the flag is
        // false.
        waveView.setShowWave(true);
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    public void stop() {
        if (animatorSet != null) {
            // end() finishes the running set at once.
            animatorSet.end();
        }
    }
}

/*
 * Listens to an animator on the map cover. Both side panels use hardware layers while it runs. At
 * its end, the score progress is set to the final value and the layers are dropped, leaving the
 * back colors untouched.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.animation.Animator;
import android.view.View;

class MapCoverProgressAnimListener implements Animator.AnimatorListener {
    final MapCoverFragment mapCoverFragment;
    final int progress;

    MapCoverProgressAnimListener(MapCoverFragment mapCoverFragment, int progress) {
        this.mapCoverFragment = mapCoverFragment;
        this.progress = progress;
    }

    @Override public void onAnimationStart(Animator animation) {
        mapCoverFragment.leftPanel.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mapCoverFragment.rightPanel.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override public void onAnimationEnd(Animator animation) {
        // Writes the target once the animation ends, so the bar finishes on the progress this
        // listener was built with.
        mapCoverFragment.scoreProgress.setProgress(progress);
        mapCoverFragment.leftPanel.setLayerType(View.LAYER_TYPE_NONE, null);
        mapCoverFragment.rightPanel.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    @Override public void onAnimationCancel(Animator animation) {
    }

    @Override public void onAnimationRepeat(Animator animation) {
    }
}

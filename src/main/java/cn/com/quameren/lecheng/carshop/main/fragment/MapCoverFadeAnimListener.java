/*
 * Listens to an animator on the map cover. While it runs, both side panels draw through hardware
 * layers. At its end, the score progress is set to the target value, both back colors go back to
 * full opacity, and the layers are released.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.animation.Animator;
import android.view.View;

class MapCoverFadeAnimListener implements Animator.AnimatorListener {
    final MapCoverFragment mapCoverFragment;
    final int progress;

    MapCoverFadeAnimListener(MapCoverFragment mapCoverFragment, int progress) {
        this.mapCoverFragment = mapCoverFragment;
        this.progress = progress;
    }

    @Override public void onAnimationStart(Animator animation) {
        mapCoverFragment.leftPanel.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mapCoverFragment.rightPanel.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override public void onAnimationEnd(Animator animation) {
        mapCoverFragment.scoreProgress.setProgress(progress);
        // 255 is full opacity for both back colors, set once the animation has finished.
        mapCoverFragment.leftBackColor.setBackAlpha(255);
        mapCoverFragment.rightBackColor.setBackAlpha(255);
        mapCoverFragment.leftPanel.setLayerType(View.LAYER_TYPE_NONE, null);
        mapCoverFragment.rightPanel.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    @Override public void onAnimationCancel(Animator animation) {
    }

    @Override public void onAnimationRepeat(Animator animation) {
    }
}

/*
 * Gives the score progress bar and the activity's animated views hardware layers while an
 * animation runs, then drops those layers and sets the bar to its final score when the animation
 * ends.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import android.animation.Animator;
import android.view.View;

/**
* @ProjectName:CarShop
* @PackageName:cn.com.quameren.lecheng.carshop.personalspace
* @ClassName:LayerTypeAnimatorListener
*
*/
class LayerTypeAnimatorListener implements Animator.AnimatorListener {
    final SingleTripDetailActivity activity;

    LayerTypeAnimatorListener(SingleTripDetailActivity singletripdetailactivity) {
        activity = singletripdetailactivity;
    }

    /**
     * Does nothing here; an Animator that is cancelled also calls onAnimationEnd, so the layer
     * cleanup and final progress still happen.
     */
    public void onAnimationCancel(Animator animator) {

    }

    /**
     * Sets the bar to currentScore, so it shows the exact final value whatever the last animated
     * frame drew, then returns every view to LAYER_TYPE_NONE so the layers do not use memory after
     * the animation.
     */
    public void onAnimationEnd(Animator animator) {
        activity.scoreProgressBar.setProgress(activity.currentScore);
        activity.scoreProgressBar.setLayerType(View.LAYER_TYPE_NONE, null);
        View aview[] = activity.animatedViews;
        int i = aview.length;
        for (int j = 0; j < i; j++) {
            View view = aview[j];
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        activity.scoreProgressBar.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    public void onAnimationRepeat(Animator animator) {

    }

    /**
     * Switches the bar and each animated view to hardware layers before the first frame.
     */
    public void onAnimationStart(Animator animator) {
        activity.scoreProgressBar.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        View aview[] = activity.animatedViews;
        int i = aview.length;
        for (int j = 0; j < i; j++) {
            View view = aview[j];
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        activity.scoreProgressBar.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
}

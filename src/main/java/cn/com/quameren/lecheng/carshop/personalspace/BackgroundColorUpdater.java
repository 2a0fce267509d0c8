/*
 * Applies one animated colour as the background of several views on each animation frame.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * @ProjectName:CarShop
 * @PackageName:cn.com.quameren.lecheng.carshop.personalspace
 * @ClassName:BackgroundColorUpdater
 */
class BackgroundColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    final SingleTripDetailActivity activity;
    final View views[];

    BackgroundColorUpdater(SingleTripDetailActivity singletripdetailactivity, View aview[]) {
        activity = singletripdetailactivity;
        views = aview;
    }

    /**
     * Every view in the array gets the same colour on each frame. The animator must produce
     * Integer values, such as from ofInt or ofArgb; any other value type throws ClassCastException
     * here.
     */
    public void onAnimationUpdate(ValueAnimator valueanimator) {
        View aview[] = views;
        int i = aview.length;
        for (int j = 0; j < i; j++) {
            View view1 = aview[j];
            view1.setBackgroundColor(((Integer) valueanimator.getAnimatedValue())
                    .intValue());
        }
    }
}

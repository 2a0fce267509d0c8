/*
 * Makes the device list layout visible as soon as the animation starts, so the layout is shown
 * during the animation rather than after it.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.View;
import android.view.animation.Animation;

class ShowViewAnimListener extends DiagnosisAnimationListener {
    final DiagnosisMainActivity activity;

    ShowViewAnimListener(DiagnosisMainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.deviceListLayout.setVisibility(View.VISIBLE);
    }
}

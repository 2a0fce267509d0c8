/*
 * Posts counter refreshes back to CarBetaPhotoDetailActivity through a weak reference, so a queued
 * message does not keep the activity reachable. Any message calls onSuccess if the activity still
 * exists.
 */
package cn.com.quameren.lecheng.carshop.carbeta.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class PhotoDetailHandler extends Handler {

    private WeakReference<CarBetaPhotoDetailActivity> activityRef;

    public PhotoDetailHandler(CarBetaPhotoDetailActivity activity) {
        this.activityRef = new WeakReference<CarBetaPhotoDetailActivity>(activity);
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().onSuccess();
        }
    }
}

/*
 * Runs savePicture on the captured JPEG bytes when subscribed and turns the outcome into Rx
 * signals. A saved path becomes onNext followed by onCompleted, while a null or empty path becomes
 * onError with the no_enough_memory message.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.text.TextUtils;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;

import rx.Observable;
import rx.Subscriber;

/**
 * 拍照完后将图片存储的任务
 */
class PictureSaveTask implements Observable.OnSubscribe {
    final PictureTakenCallback parent;
    final byte[] jpegData;

    PictureSaveTask(PictureTakenCallback parent, byte[] jpegData) {
        this.parent = parent;
        this.jpegData = jpegData;
    }

    public void saveAndNotify(final Subscriber<? super String> subscriber) {
        String path = parent.controller.savePicture(jpegData);
        if (subscriber != null) {
            if (TextUtils.isEmpty(path)) {
                subscriber.onError(new Exception(MainApplication.appContext.getString(R.string.no_enough_memory)));
            } else {
                subscriber.onNext(path);
                subscriber.onCompleted();
            }
        }
    }

    @Override
    public void call(Object o) {
        // The raw OnSubscribe type hands over an Object, so it is cast back to a Subscriber here.
        saveAndNotify((Subscriber) o);
    }
}

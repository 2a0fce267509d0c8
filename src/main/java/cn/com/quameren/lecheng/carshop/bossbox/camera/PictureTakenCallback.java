/*
 * Receives the JPEG bytes of each shot and starts a PictureSaveTask. subscribeOn(io) runs the file
 * write on a background thread, and observeOn(mainThread) delivers the result to
 * PreviewResultSubscriber on the UI thread.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.hardware.Camera;

import rx.Observable;

class PictureTakenCallback implements Camera.PictureCallback {
    PictureTakenCallback(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onPictureTaken(byte[] data, final Camera camera) {
        Observable.create(new PictureSaveTask(this, data))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new PreviewResultSubscriber(this));
    }

    final CameraController controller;
}

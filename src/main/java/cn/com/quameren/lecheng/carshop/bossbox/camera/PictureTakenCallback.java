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
                .observeOn(rx.a.c.a_2.a())
                .subscribeOn(rx.g.n.d())
                .subscribe(new PreviewResultSubscriber(this));
    }

    final CameraController controller;
}

/*
 * Gets the save result on the main thread and passes either the saved path or the error message to
 * the controller's callback. In both cases it restarts the camera preview, which stops after a
 * shot. It skips any step whose callback or camera has already been cleared by release.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import rx.Subscriber;

class PreviewResultSubscriber extends Subscriber<String> {
    PreviewResultSubscriber(PictureTakenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (owner.controller.callback != null) {
            owner.controller.callback.onPhotoError(e.getMessage());
        }
        if (owner.controller.camera != null) {
            owner.controller.camera.startPreview();
        }
    }

    public void handleSaved(String path) {
        if (owner.controller.callback != null) {
            owner.controller.callback.onPhotoSaved(path);
        }
        if (owner.controller.camera != null) {
            owner.controller.camera.startPreview();
        }

    }

    @Override
    public void onNext(String s) {
        handleSaved(s);
    }
    final PictureTakenCallback owner;
}

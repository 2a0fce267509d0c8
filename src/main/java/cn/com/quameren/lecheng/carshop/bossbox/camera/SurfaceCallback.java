/*
 * Ties the camera's lifetime to the preview surface of a CameraController and reports open
 * failures through the controller's callback.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.util.LogUtil;

/**
 * 预览Surface创建时打开相机，销毁时释放相机
 */
class SurfaceCallback implements SurfaceHolder.Callback {
    final CameraController controller;

    SurfaceCallback(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A camera left open from an earlier surface is stopped and released first, since
        // Camera.open throws while the camera is held.
        if (controller.camera != null) {
            controller.camera.stopPreview();
            controller.camera.release();
            controller.camera = null;
        }
        try {
            // Opening, preview display, preview start, auto-focus and parameter setup run in this
            // order. setPreviewDisplay uses the holder stored by bindSurface, so bindSurface must
            // have run.
            controller.camera = Camera.open();
            controller.camera.setPreviewDisplay(controller.surfaceHolder);
            controller.camera.startPreview();
            controller.camera.autoFocus(controller.autoFocusCallback);
            controller.configureParameters();
        } catch (Exception e) {
            LogUtil.logException(e);
            if (controller.camera != null) {
                controller.camera.release();
            }
            controller.camera = null;
            if (controller.callback != null) {
                controller.callback.onPhotoError(MainApplication.appContext.getString(R.string.open_camera_failed));
            }
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (controller.camera != null) {
            controller.camera.release();
            controller.camera = null;
        }
    }
}

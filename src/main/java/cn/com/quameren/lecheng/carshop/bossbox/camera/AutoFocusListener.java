/*
 * Receives the camera's auto-focus result and ignores it; the controller reference is only stored.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.hardware.Camera;

class AutoFocusListener implements Camera.AutoFocusCallback {
    AutoFocusListener(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    final CameraController controller;
}

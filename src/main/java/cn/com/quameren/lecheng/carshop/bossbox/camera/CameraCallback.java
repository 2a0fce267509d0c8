/*
 * Tells the screen the path of a saved photo or an error message.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

public interface CameraCallback {
    void onPhotoSaved(String filePath);

    void onPhotoError(String error);
}

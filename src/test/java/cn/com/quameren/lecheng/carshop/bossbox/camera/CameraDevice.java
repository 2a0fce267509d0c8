/*
 * Stand-in for the phone's camera: Robolectric's ShadowCamera, which answers takePicture only in its
 * three-callback form and with an empty frame. This one also answers the four-callback form that
 * CameraController uses, with a JPEG of the picture size the app set, shot by shot a little lighter.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

@Implements(Camera.class)
public class CameraDevice extends ShadowCamera {

    @RealObject
    private Camera camera;
    /**
     * Each shot is 20 lighter per channel: shot 0 is rgb(40,60,80), shot 1 rgb(60,80,100).
     */
    private int shots;

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        // The frame takes the picture size set on the parameters, so the JPEG has that size.
        Camera.Size size = camera.getParameters().getPictureSize();
        Bitmap frame = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(40 + 20 * shots, 60 + 20 * shots, 80 + 20 * shots));
        shots++;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // Only the jpeg callback gets data; raw and postview are never called.
        if (jpeg != null) {
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }
}

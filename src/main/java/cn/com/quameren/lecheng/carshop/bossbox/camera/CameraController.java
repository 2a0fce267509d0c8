/*
 * Owns the device camera for a preview SurfaceView and turns each shot into a size-limited JPEG
 * file. bindSurface must come first: it hooks SurfaceCallback onto the holder, which opens the
 * camera, starts preview and calls configureParameters when the surface appears, and releases the
 * camera when it goes away. takePicture hands the JPEG to PictureTakenCallback, which runs
 * savePicture off the main thread and reports through callback. release drops the camera and the
 * other references.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.util.LogUtil;
import cn.com.quameren.util.NumberFormatUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CameraController {
    /**
     * Photos go into a folder named by the app_name string at the root of external storage; the
     * trailing separator lets file names be appended directly.
     */
    public final static String PHOTO_DIR = Environment
            .getExternalStorageDirectory()
            + File.separator
            + MainApplication.appContext.getString(R.string.app_name) + File.separator;
    /**
     * The pattern puts the largest unit first, so names sort in time order; two shots within the
     * same second get the same name.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

    public CameraController() {
    }

    /**
     * 设置相机参数
     */
    final void configureParameters() {
        if (camera != null) {
            Camera.Parameters cameraParameters = camera.getParameters();
            int height = cameraParameters.getPreviewSize().height;
            LogUtil.log("width:" + cameraParameters.getPreviewSize().width + "  height::" + height);
            Camera.Size fit = null;
            List<Camera.Size> supportedSizes = cameraParameters.getSupportedPictureSizes();
            // Picks the picture size. A size whose height equals the preview height wins and ends
            // the loop; otherwise the last size under one million pixels, in list order, is kept.
            // With 1280x720 then 1920x1080 and a preview height of 1080, 1280x720 is taken first
            // and then replaced by 1920x1080. If neither rule matches, the camera's own picture
            // size stays.
            if (supportedSizes.size() > 0) {
                for (Camera.Size size : supportedSizes) {
                    int doubleSize = size.width * size.height;
                    if (doubleSize < 1000000) {
                        fit = size;
                    }
                    if (size.height == height) {
                        fit = size;
                        break;
                    }
                }
            }
            if (fit != null) {
                cameraParameters.setPictureSize(fit.width, fit.height);
            }
            cameraParameters.setPictureFormat(ImageFormat.JPEG);
            cameraParameters.setJpegQuality(100);
            cameraParameters.setJpegThumbnailQuality(100);
            cameraParameters.setRotation(90);
            List<String> focusModes = cameraParameters.getSupportedFocusModes();
            // Auto focus is set only when the camera lists it, since setParameters throws on an
            // unsupported mode.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(cameraParameters);
            camera.setDisplayOrientation(90);
        }
    }

    /**
     * 压缩大小，直到满足最大尺寸
     *
     * @param image
     * @return
     */
    public ByteArrayOutputStream compressToLimit(Bitmap image) {
        // Tries JPEG qualities 89, 79 and so on down to 9, re-encoding the whole bitmap each time.
        // It stops at the first result whose size in whole kilobytes is at most jpegQuality. With
        // a limit of 100, any output under 103424 bytes passes, since 103423 / 1024 is 100. If
        // even quality 9 is too large, the step to -1 ends the loop and the quality 9 output is
        // returned.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 99;
        while (true) {
            options -= 10; // 每次都减少10
            if (options < 0) {
                break;
            }

            // 这里压缩options%，把压缩后的数据存放到baos中
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            long length = baos.toByteArray().length;
            if (length / 1024 > jpegQuality) {// 循环判断如果 压缩后图片是否大于指定大小
                continue;// 大于继续压缩
            } else {
                // 小于保存该文件
                break;
            }
        }
        return baos;
    }

    /**
     * 保存拍摄图片
     *
     * @param data
     */
    public String savePicture(byte[] data) {
        FileOutputStream os = null;
        String filePath;
        // Returns null without writing when NumberFormatUtil reports less than 100000000
        // available; PictureSaveTask treats null as a failed save.
        if (NumberFormatUtil.getAvailableStorage() < 100000000L) {
            return null;
        }
        Date date = new Date();
        String name = dateFormat.format(date);
        name += ".jpg";
        File fout;
        File path = new File(PHOTO_DIR);
        if (!path.exists()) {
            path.mkdir();
        }
        fout = new File(path, name);
        try {
            os = new FileOutputStream(fout);
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            // A landscape bitmap is turned 90 degrees so the saved file is portrait; square or
            // portrait images are kept as decoded.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                bitmap = rotated;
            }
            os.write(compressToLimit(bitmap).toByteArray());
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        filePath = fout.getAbsolutePath();
        return filePath;
    }

    Camera camera;
    private SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    CameraCallback callback;
    Camera.AutoFocusCallback autoFocusCallback = new AutoFocusListener(this);
    SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);

    private int jpegQuality = 100;
    Camera.PictureCallback pictureCallback = new PictureTakenCallback(this);

    public void release() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        // Clearing callback keeps later save results, which check it for null, from reaching a
        // screen that has gone.
        surfaceHolder = null;
        surfaceView = null;
        callback = null;
    }

    /**
     * 将相机预览显示到SurfaceView
     *
     * @param surfaceView
     */
    public void bindSurface(SurfaceView surfaceView, CameraCallback callback) {
        this.surfaceView = surfaceView;
        this.surfaceHolder = this.surfaceView.getHolder();
        this.surfaceHolder.addCallback(surfaceCallback);
        this.surfaceHolder.setKeepScreenOn(true);
        this.callback = callback;
    }

    /**
     * 设置闪光灯
     *
     * @param flashMode
     */
    public void setFlashMode(String flashMode) {
        if (camera != null) {
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(flashMode);
            camera.setParameters(p);
        }
    }

    public void takePicture() {
        if (!NumberFormatUtil.isStorageAvailable()) {
            if (callback != null) {
                callback.onPhotoError(MainApplication.appContext.getString(R.string.no_sdcard));
            }
            return;
        }
        if (camera != null) {
            // Only the JPEG callback is given, so PictureTakenCallback receives compressed data;
            // Android stops the preview after a shot and PreviewResultSubscriber restarts it.
            camera.takePicture(null, null, null, pictureCallback);
        }
    }
}

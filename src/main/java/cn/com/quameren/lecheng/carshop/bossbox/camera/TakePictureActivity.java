/*
 * Runs the photo screen: a full-screen camera preview driven by CameraController, a shutter, a
 * flash toggle, a thumbnail of the newest photo and the AccidentView panel. onSuccess builds the
 * views and loads the existing .jpg files of the photo folder into photoPaths in name order, and
 * the thumbnail shows the last entry. Saved shots come back through TakePictureCallback.
 * onActivityResult for request 0 either drops the newest path or ticks the current accident row,
 * then refreshes the thumbnail.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleActivity;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 拍摄页面
 */
public class TakePictureActivity extends BaseTitleActivity {
    private SurfaceView surfaceView;
    private ImageView thumbnailView;
    ImageButton shutterButton;
    AccidentView accidentPanel;
    ImageView flashToggle;
    TextView accidentToggleText;
    ImageView overlayImage;
    Animation shutterAnimation;
    private Bitmap lastThumbnail;
    private final int initialCount = 0;
    /**
     * Paths of the photos in the folder, oldest first; the last entry is the one the thumbnail
     * shows.
     */
    ArrayList<String> photoPaths = new ArrayList<>();
    FilenameFilter jpgFilter = new JpgFilenameFilter(this);
    View.OnClickListener clickListener = new TakePictureClickListener(this);
    Animation.AnimationListener animationListener = new TakePictureAnimationListener(this);
    final CameraController cameraController = new CameraController();
    CameraCallback cameraCallback = new TakePictureCallback(this);


    /**
     * Edge in pixels of the square thumbnail, also used to pick the decode sample size.
     */
    private static final int THUMBNAIL_MAX_SIZE = 96;

    /**
     * 缩放图片到一定大小
     *
     * @param filePath
     * @return
     */
    public static Bitmap decodeThumbnail(String filePath) {
        // A null or empty path gives null.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        // Reads only the image bounds first. It then decodes with a sample size equal to the
        // smaller of width/96 and height/96, at least 1, and centre-crops to 96x96. A 3000x4000
        // photo gives 31 and 41, so 31 is used; the decoder rounds that down to the power of two
        // 16, giving about 187x250 before the crop.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int height = options.outHeight;
        int width = options.outWidth;
        int maxSize = THUMBNAIL_MAX_SIZE;
        int scale = width / maxSize;
        int heightScale = height / maxSize;
        if (scale >= heightScale) {
            scale = heightScale;
        }
        int sampleSize = scale > 0 ? scale : 1;
        options.inSampleSize = sampleSize;
        Bitmap sampled = BitmapFactory.decodeFile(filePath, options);
        return ThumbnailUtils.extractThumbnail(sampled, THUMBNAIL_MAX_SIZE, THUMBNAIL_MAX_SIZE);
    }

    /**
     * 显示已拍的最后一张图
     */
    private void showLastPhoto() {
        // With no photos, the thumbnail keeps whatever image it already shows.
        if (photoPaths.size() > 0) {
            String lastPath = photoPaths.get(photoPaths.size() - 1);
            lastThumbnail = decodeThumbnail(lastPath);
            if (lastThumbnail != null) {
                thumbnailView.setImageBitmap(lastThumbnail);
            }
        }
    }

    @Override
    public void onSuccess() {
        inflateContent(R.layout.take_picture_activity);
        titleBar.setVisibility(View.GONE);
        surfaceView = (SurfaceView) findViewById(R.id.surface);
        cameraController.bindSurface(surfaceView, cameraCallback);
        cameraController.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
        overlayImage = (ImageView) findViewById(R.id.overlay);
        thumbnailView = (ImageView) findViewById(R.id.thumbnail);
        flashToggle = (ImageView) findViewById(R.id.flash);
        flashToggle.setOnClickListener(clickListener);
        shutterButton = (ImageButton) findViewById(R.id.shutter);
        thumbnailView.setOnClickListener(clickListener);
        shutterButton.setOnClickListener(clickListener);
        View backButton = findViewById(R.id.back);
        backButton.setOnClickListener(clickListener);
        shutterAnimation = AnimationUtils.loadAnimation(this, R.anim.take_picture_activity);
        shutterAnimation.setAnimationListener(animationListener);
        accidentPanel = (AccidentView) findViewById(R.id.accidents);
        accidentToggleText = (TextView) findViewById(R.id.accidentToggle);
        accidentToggleText.setOnClickListener(new ShowHideToggleListener(this));
        setFlashEnabled(false);
        File dir = new File(CameraController.PHOTO_DIR);
        // The names are time stamps, so sorted they are in time order and the last one is the
        // newest.
        if (dir.exists()) {
            // dir.list returns bare names, so the folder path is added back to each one.
            String[] files = dir.list(jpgFilter);
            Arrays.sort(files);
            for (String name : files) {
                photoPaths.add(CameraController.PHOTO_DIR + name);
            }
            showLastPhoto();
        }

    }
    /**
     * 设置闪光灯打开关闭
     * @param enabled
     */
    void setFlashEnabled(boolean enabled) {
        flashToggle.setSelected(enabled);
        if (enabled) {
            cameraController.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
        } else {
            cameraController.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The shutter is turned back on for every returning activity, before the request code is
        // checked.
        shutterButton.setEnabled(true);
        if (requestCode == 0) {
            overlayImage.setVisibility(View.GONE);
            if (resultCode == 0) {//移除刚拍的图片
                // Assumes the newest shot is the last path and the list is not empty. A result
                // code of 0 (RESULT_CANCELED) removes it from the list only.
                photoPaths.remove(photoPaths.size() - 1);
            } else {
                accidentPanel.markCurrentSelected();//标记已拍
            }
            showLastPhoto();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window is made full screen before the base class's onCreate runs, and swipe-back is
        // turned off only after super.onCreate has run.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        swipeBackLayout.setEnableGesture(false);
    }

    @Override
    protected void onDestroy() {
        // Releasing here frees the camera and clears the controller's callback, so a late save
        // result does not reach this finished screen.
        if (cameraController != null) {
            cameraController.release();
        }
        super.onDestroy();
    }
}

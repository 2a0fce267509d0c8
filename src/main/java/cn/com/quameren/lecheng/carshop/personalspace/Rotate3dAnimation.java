package cn.com.quameren.lecheng.carshop.personalspace;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Flips a view around its vertical axis through the given centre: it turns away up to 90 degrees
 * in the first half and back from the other side in the second half. The rotate listener gets the
 * progress (0 to 1) of every frame, so the content can be swapped when the view is edge-on.
 */
class Rotate3dAnimation extends Animation {

    private static final long DURATION_MS = 600;

    private final float centerX;
    private final float centerY;
    private final boolean reverse;
    private Camera camera;
    private ProgressListener rotateListener;

    /**
     * @param reverse turns to the left instead of the right
     */
    Rotate3dAnimation(float centerX, float centerY, boolean reverse) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.reverse = reverse;
        setDuration(DURATION_MS);
    }

    public void setRotateListener(ProgressListener listener) {
        rotateListener = listener;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // applyTransformation needs the camera, and initialize runs before any frame is applied.
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (rotateListener != null) {
            // Runs before the matrix is set and gets the interpolated time.
            rotateListener.onProgress(interpolatedTime);
        }
        // 0.25 gives 45 degrees, 0.5 gives 90, 0.75 gives -45 and 1 gives 0, so the second half
        // turns back in from the other side.
        float degrees = interpolatedTime <= 0.5f ? 180f * interpolatedTime : 180f * interpolatedTime - 180f;
        if (reverse) {
            degrees = -degrees;
        }
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moves the centre to the origin before the rotation and back after, so the flip turns
        // about centerX and centerY.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}

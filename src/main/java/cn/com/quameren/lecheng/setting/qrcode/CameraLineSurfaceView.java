/*
 * Animates a scan line moving down through the same centred square used by the background mask, on
 * a separate drawing thread. Surface creation measures the view, scales the line bitmap to half
 * the width and 5 px tall, and starts the thread. Surface destruction clears the run flag so the
 * loop ends, and drops the thread so a new one is created next time, since a Thread can be started
 * only once.
 */
package cn.com.quameren.lecheng.setting.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.Logger;

public class CameraLineSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    /**
     * Pixels the line has moved below the square's top edge; it is not reset when the surface is
     * recreated.
     */
    int offsetY = 0;
    private boolean isRun = false;
    private int mHeight;
    private int mWidth;
    private Bitmap mLineBitmap;
    protected SurfaceHolder mHolder;

    private Thread mDrawLineThread;
    private Canvas mCanvas;

    public CameraLineSurfaceView(Context context) {
        super(context);
        mHolder = getHolder();
        mHolder.addCallback(this);

	    /*
         * default surface background is black color, transparent color needed.
	     */
        mHolder.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);

        mDrawLineThread = new Thread(this);
    }


    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {


    }

    private void draw() {
        Paint p = new Paint();
        if (mHolder != null) {
            mCanvas = mHolder.lockCanvas();
            if (mCanvas == null) {
                return;
            }


            if (mHolder != null) {
                // Each frame clears the whole surface, then draws the line one pixel lower; with
                // width 1080 it takes 540 frames, at least about 10.8 s, to cross the square
                // before the else branch restarts it at the top.
                if (offsetY < mWidth / 2) {
                    Paint eraser = new Paint();
                    eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    mCanvas.drawPaint(eraser);
                    eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                    offsetY++;
                    mCanvas.drawBitmap(mLineBitmap, mWidth / 2 - mWidth / 4,
                            mHeight / 2 - mWidth / 4 + offsetY, p);
                } else {
                    offsetY = 0;
                }
                // The canvas is posted on both branches, so the lock taken above is released every
                // frame.
                mHolder.unlockCanvasAndPost(mCanvas);
            }
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHeight = getHeight();
        mWidth = getWidth();

        mLineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qrcode_line);
        mLineBitmap = BitmapUtil.scaleBitmap(mLineBitmap, mWidth / 2, 5);

        // The flag keeps the thread from being started twice if the surface is created again while
        // the loop is still running.
        if (!isRun) {
            isRun = true;
            if (mDrawLineThread == null) {
                mDrawLineThread = new Thread(this);
            }
            mDrawLineThread.start();
        }
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        isRun = false;
        mDrawLineThread = null;
    }

    @Override
    public void run() {
        // The loop exits only after surfaceDestroyed clears the flag; an interrupt during the
        // sleep is logged and does not stop it.
        while (isRun) {
            draw();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Logger.e(e);
            }
        }
    }


}

/*
 * Paints a static QR-scanning mask once, when its surface is created: a frame bitmap fills a
 * centred square whose side is half the view width, four translucent rectangles darken everything
 * around it, and a white prompt string sits below. The surface is transparent and placed above
 * other windows, so a camera preview beneath it shows through the clear square.
 */
package cn.com.quameren.lecheng.setting.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.DensityUtils;

public class CameraBackgroundSurfaceView extends SurfaceView implements
        SurfaceHolder.Callback {
    private int mHeight;
    private int mWidth;

    private SurfaceHolder mHolder;

    public CameraBackgroundSurfaceView(Context context) {
        super(context);
        mHolder = getHolder();
        mHolder.addCallback(this);

        mHolder.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Size is read here rather than in the constructor, which runs before layout gives the
        // view a width and height.
        mHeight = getHeight();
        mWidth = getWidth();

        Canvas c = holder.lockCanvas();
        Paint p = new Paint();
        Bitmap bg = BitmapFactory.decodeResource(getResources(),R.drawable.qrcode_back);
        if(bg != null) {
            // With width 1080 and height 1920 the square is 540 px wide, drawn at left 270 and top
            // 690, so it spans 270 to 810 across and 690 to 1230 down.
            bg = BitmapUtil.scaleBitmap(bg,mWidth/2,mWidth/2);
            if(bg != null) {
                c.drawBitmap(bg,mWidth/4,mHeight/2-mWidth/4,p);
            }
        }
        // Alpha is set only after the bitmap is drawn, so the frame stays opaque while the
        // rectangles use the default black at 100 out of 255 opacity.
        p.setAlpha(100);

        // The top, bottom, left and right bands together cover exactly the area outside the
        // square, leaving the square itself unshaded.
        c.drawRect(0, 0, mWidth, mHeight / 2 - mWidth / 4, p);
        c.drawRect(0, mHeight / 2 + mWidth / 4, mWidth, mHeight, p);
        c.drawRect(0, mHeight / 2 - mWidth / 4, mWidth / 2 - mWidth / 4, mHeight
                / 2 + mWidth / 4, p);
        c.drawRect(mWidth / 2 + mWidth / 4, mHeight / 2 - mWidth / 4, mWidth, mHeight
                / 2 + mWidth / 4, p);

        String alignmenttext = getResources().getString(R.string.alignment_line);
        Paint p1 = new Paint();
        p1.setColor(Color.WHITE);
        p1.setTextSize(DensityUtils.dip2px(getContext(), 18));
        // The text starts 100 px left of the square and 60 px below it; these offsets are raw
        // pixels while the text size is in dip.
        c.drawText(alignmenttext, mWidth/4 - 100, mHeight/2 + mWidth/4 + 60, p1);

        holder.unlockCanvasAndPost(c);
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
    }
}

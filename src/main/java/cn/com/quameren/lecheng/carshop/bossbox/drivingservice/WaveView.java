/*
 * Draws one ring for the search animation: a filled pale circle with a darker outline, centred in
 * the view. The radius and alpha are changed through setRadiu and setPalpha, whose names match the
 * animator properties. Each setter stores its value and calls postInvalidate, which also works
 * when called off the UI thread.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    int width;
    int height;
    int radius = 100;
    int alpha = 255;
    Paint paint = new Paint();

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPalpha() {
        return alpha;
    }

    public int getRadiu() {
        return radius;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        // Nothing is drawn once the radius exceeds the view width. On a 300 px wide view, a radius
        // growing toward 320 shows no circle past 300.
        if (radius <= width) {
            paint.setAntiAlias(true);
            // setColor also replaces the paint's alpha, so setAlpha must follow every setColor
            // call.
            paint.setColor(Color.parseColor("#c5ddf8"));
            paint.setAlpha(alpha);
            paint.setStrokeWidth(2f);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);

            paint.setColor(Color.parseColor("#9cc6f4"));
            paint.setAlpha(alpha);
            paint.setStrokeWidth(2f);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
        }
    }

    /**
     * Called by the animator each frame with a value from 255 down to 0.
     */
    public void setPalpha(int alpha) {
        this.alpha = alpha;
        postInvalidate();
    }

    /**
     * Called by the animator each frame with a value from 100 up to 320.
     */
    public void setRadiu(int radius) {
        this.radius = radius;
        postInvalidate();
    }

}

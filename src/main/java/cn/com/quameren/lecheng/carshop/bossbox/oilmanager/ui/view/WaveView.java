/*
 * Draws a water-like fill of two overlapping sine waves, clipped to a circle or a square.
 * onSizeChanged renders the waves once into a bitmap shader sized to the view. onDraw then only
 * moves and stretches that shader through a matrix built from the ratio fields, so animation needs
 * no re-rendering. The shift, amplitude and water-level setters redraw only when their value
 * changes. Nothing is drawn until a size is known and setShowWave(true) has been called.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    public static final int DEFAULT_FRONT_COLOR = Color.parseColor("#6642a1f6");
    public static final int DEFAULT_BACK_COLOR = Color.parseColor("#9942a1f6");
    public static final WaveShape DEFAULT_SHAPE = WaveShape.CIRCLE;

    private Paint wavePaint;
    private Paint borderPaint;
    private Matrix shaderMatrix;
    private BitmapShader waveShader;
    /**
     * Radians per pixel, set so that one full sine period spans the view width.
     */
    private double waveFrequency;
    private float waveLengthRatio = 1.0f;
    /**
     * Pixel y of the baked wave's center line, 20% of the height. It is also the pivot for
     * vertical scaling in onDraw.
     */
    private float waterLevel;
    private float waterLevelRatio = 0.2f;
    /**
     * Pixel amplitude baked into the bitmap, 5% of the height. amplitudeRatio is applied relative
     * to this 0.05 base.
     */
    private float amplitude;
    private float amplitudeRatio = 0.05f;
    private float waveShiftRatio = 0.0f;
    private float viewWidth;
    private int frontColor = DEFAULT_FRONT_COLOR;
    private int backColor = DEFAULT_BACK_COLOR;
    private WaveShape shapeType = DEFAULT_SHAPE;

    //波浪是否可见
    private boolean showWave;

    public WaveView(Context context) {
        super(context);
        init();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        shaderMatrix = new Matrix();
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
    }

    private void createWaveShader() {
        // Example: width 200 gives about 0.0314 rad per pixel, so x = 50 reaches sin = 1, and with
        // height 100 that column's top lies at 20 + 5 = 25.
        waveFrequency = 2 * Math.PI / getWidth();
        amplitude = getHeight() * 0.05f;
        waterLevel = getHeight() * 0.2f;
        viewWidth = getWidth();
        Bitmap shadeBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas shaderCanvas = new Canvas(shadeBitmap);
        Paint shadePaint = new Paint();
        shadePaint.setStrokeWidth(2);
        shadePaint.setAntiAlias(true);

        final int waveSegmentCount = getWidth() + 1;
        final int endHeight = getHeight() + 1;
        final float[] waveY = new float[waveSegmentCount];

        shadePaint.setColor(frontColor);
        // Front wave: each column is a vertical line from the curve down to the bottom, and its
        // top y is kept for the back wave.
        for (int beginX = 0; beginX < waveSegmentCount; beginX++) {
            float beginY = (float) (waterLevel + amplitude * Math.sin(waveFrequency * beginX));
            shaderCanvas.drawLine(beginX, beginY, beginX, endHeight, shadePaint);
            waveY[beginX] = beginY;
        }

        shadePaint.setColor(backColor);
        // The back wave reuses the same curve read half a width ahead. With width 200 the shift is
        // 100, so column 0 takes waveY[100] and column 150 takes waveY[250 % 201] = waveY[49].
        final int wave2Shift = (int) (viewWidth / 2);
        for (int beginX = 0; beginX < waveSegmentCount; beginX++) {
            int wave2X = (beginX + wave2Shift) % waveSegmentCount;
            float beginY = waveY[wave2X];
            shaderCanvas.drawLine(beginX, beginY, beginX, endHeight, shadePaint);
        }

        // REPEAT lets horizontal shifts wrap the tile around. CLAMP repeats the edge rows when the
        // wave is moved up or down.
        waveShader = new BitmapShader(shadeBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        wavePaint.setShader(waveShader);
    }

    /**
     * Creates the border paint on first use. A later width of 0 turns border drawing off in
     * onDraw.
     */
    public void setBorder(int width, int color) {
        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setStyle(Paint.Style.STROKE);
        }
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public float getWaveLengthRatio() {
        return waveLengthRatio;
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first onSizeChanged the shader is null, so nothing is drawn.
        if (showWave && waveShader != null) {
            if (wavePaint.getShader() == null) {
                wavePaint.setShader(waveShader);
            }
            // Scaling is relative to the baked defaults (length 1.0, amplitude 0.05) and pivots on
            // the baked water line, so amplitudeRatio 0.1 doubles the wave height without moving
            // the line.
            shaderMatrix.setScale(waveLengthRatio / 1.0f, amplitudeRatio / 0.05f, 0, waterLevel);
            // The vertical offset moves the water line by its difference from the baked 0.2. For
            // example, height 100 and waterLevelRatio 0.3 move it 10 px up.
            shaderMatrix.postTranslate(waveShiftRatio * getWidth(), (0.2f - waterLevelRatio) * getHeight());
            waveShader.setLocalMatrix(shaderMatrix);

            float borderWidth = borderPaint == null ? 0 : borderPaint.getStrokeWidth();
            switch (shapeType) {
                case CIRCLE:
                    if (borderWidth > 0) {
                        // The stroke is centered on the path, so this radius keeps the outer half
                        // of the stroke one pixel inside the view.
                        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (getWidth() - borderWidth) / 2f - 1f, borderPaint);
                    }
                    // The radius uses the width only, and the wave circle sits inside the border
                    // by the border's full width.
                    float radius = getWidth() / 2f - borderWidth;
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, wavePaint);
                    break;
                case SQUARE:
                    if (borderWidth > 0) {
                        // Inset by half the stroke so the centered stroke stays inside the view
                        // bounds.
                        canvas.drawRect(borderWidth / 2f, borderWidth / 2f, getWidth() - borderWidth / 2f - 0.5f, getHeight() - borderWidth / 2f - 0.5f, borderPaint);
                    }
                    canvas.drawRect(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth, wavePaint);
                    break;
            }
        } else {
            // Drops the shader while hidden. The check above sets it back when the wave is shown
            // again.
            wavePaint.setShader(null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt here because the bitmap and every baked pixel value depend on the size.
        createWaveShader();
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        if (this.amplitudeRatio != amplitudeRatio) {
            this.amplitudeRatio = amplitudeRatio;
            invalidate();
        }
    }

    public void setShapeType(WaveShape shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        if (this.waterLevelRatio != waterLevelRatio) {
            this.waterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    public void setWaveLengthRatio(float waveLengthRatio) {
        this.waveLengthRatio = waveLengthRatio;
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }
}

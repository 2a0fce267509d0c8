// Stand-in for com.github.mikephil.charting.charts.BarLineChartBase (MPAndroidChart 2.x, with the members of its
// base class Chart): a View that keeps the chart's data, axes, legend and settings. It draws the no-data text
// when there is no data, else hands the plot area and the value range to the subclass; no axes, labels or
// animation are drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T mData;
    private String mNoDataText = "No chart data available.";
    private String mDescription = "Description";
    private boolean mDrawGridBackground = true;
    private boolean mHighlightEnabled = true;
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final XAxis mXAxis = new XAxis();
    private final Legend mLegend = new Legend();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    /** Drops the data, so the no-data text shows again. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /**
     * The description is only stored and never drawn, whereas the library draws it in a corner of
     * the chart.
     */
    public void setDescription(String desc) {
        mDescription = desc;
    }

    /**
     * This is only stored, whereas the library fills the plot area grey while it is on.
     */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Shows the chart at once (no animation here). */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                mPaint.setColor(0xFF000000);
                mPaint.setTextAlign(Paint.Align.CENTER);
                mPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        float min = 0f;
        float max = 0f;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            for (Entry e : set.getYVals()) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
            }
        }
        if (max <= min) {
            max = min + 1f;
        }
        drawData(canvas, min, max);
    }

    /** Draws the data over the whole view; y is mapped from [min, max] to [bottom, top]. */
    protected abstract void drawData(Canvas canvas, float min, float max);

    protected float slotWidth() {
        return getWidth() / (float) Math.max(1, mData.getXValCount());
    }

    protected float yPixel(float val, float min, float max) {
        return getHeight() - (val - min) / (max - min) * getHeight();
    }
}

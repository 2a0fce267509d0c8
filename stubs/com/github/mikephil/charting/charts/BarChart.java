// Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart 2.x): a bar chart drawn as plain bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This flag is stored, but drawData never reads it, so no bar shadows appear; MPAndroidChart
     * draws them when the flag is set.
     */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, float min, float max) {
        float slot = slotWidth();
        mPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            for (BarEntry e : set.getYVals()) {
                float left = e.getXIndex() * slot + slot / 4f;
                canvas.drawRect(left, yPixel(e.getVal(), min, max), left + slot / 2f, yPixel(0f, min, max), mPaint);
            }
        }
    }
}

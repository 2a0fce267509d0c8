// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart 2.x): a line chart drawn as a plain
// polyline per series.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, float min, float max) {
        float slot = slotWidth();
        mPaint.setStyle(Paint.Style.STROKE);
        // Stroke width is fixed at 2dp here, and circles and fill are never drawn, unlike
        // MPAndroidChart, which draws each line from its LineDataSet settings.
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        for (LineDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getYVals()) {
                float x = e.getXIndex() * slot + slot / 2f;
                float y = yPixel(e.getVal(), min, max);
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, mPaint);
        }
    }
}

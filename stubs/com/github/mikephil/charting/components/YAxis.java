// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart 2.x): a value axis with its range
// and limit lines.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class YAxis extends AxisBase {

    private final List<LimitLine> mLimitLines = new ArrayList<LimitLine>();
    private float mCustomAxisMax = Float.NaN;
    private float mCustomAxisMin = Float.NaN;
    private boolean mStartAtZero = true;

    public void addLimitLine(LimitLine line) {
        mLimitLines.add(line);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    /**
     * These are only stored, so the drawn range ignores them, unlike MPAndroidChart.
     */
    public void setAxisMaxValue(float max) {
        mCustomAxisMax = max;
    }

    public void setAxisMinValue(float min) {
        mCustomAxisMin = min;
    }

    public void setStartAtZero(boolean startAtZero) {
        mStartAtZero = startAtZero;
    }
}

// Stand-in for com.github.mikephil.charting.data.BarDataSet (MPAndroidChart 2.x): a bar series.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    private float mBarSpace = 0.15f;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /** Space between the bars in percent of the bar width. */
    public void setBarSpacePercent(float percent) {
        mBarSpace = percent / 100f;
    }
}

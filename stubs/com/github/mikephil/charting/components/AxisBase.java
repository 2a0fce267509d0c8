// Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart 2.x): the settings both axes have.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private int mAxisLineColor = 0xFF808080;

    /**
     * These are only stored here, while MPAndroidChart draws the axis by them.
     */
    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }
}

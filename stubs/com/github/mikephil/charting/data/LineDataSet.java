// Stand-in for com.github.mikephil.charting.data.LineDataSet (MPAndroidChart 2.x): a line series with its
// line, circle and fill settings.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    private float mLineWidth = 2.5f;
    private float mCircleSize = 8f;
    private int mCircleColor = 0xFF8CEAFF;
    private int mCircleColorHole = 0xFFFFFFFF;
    private int mFillColor = 0xFF8CEAFF;
    private boolean mDrawFilled = false;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * This and the setters below are only stored here, while MPAndroidChart draws with them.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setCircleSize(float size) {
        mCircleSize = size;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setCircleColorHole(int color) {
        mCircleColorHole = color;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }
}

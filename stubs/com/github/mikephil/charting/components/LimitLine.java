// Stand-in for com.github.mikephil.charting.components.LimitLine (MPAndroidChart 2.x): a labelled reference line
// at one value.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {

    private final float mLimit;
    private final String mLabel;
    private float mLineWidth = 2f;
    private int mLineColor = 0xFFED5B5B;
    private float[] mDash;
    private LimitLabelPosition mLabelPosition = LimitLabelPosition.POS_RIGHT;

    /**
     * Every setting is only stored here, while MPAndroidChart draws this line on its axis.
     */
    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDash = new float[] {lineLength, spaceLength, phase};
    }

    public void setLabelPosition(LimitLabelPosition pos) {
        mLabelPosition = pos;
    }

    public enum LimitLabelPosition {
        POS_RIGHT
    }
}

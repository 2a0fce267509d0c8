// Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart 2.x): the label axis and where it sits.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public enum XAxisPosition {
        /**
         * MPAndroidChart also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE; this stub has only
         * two.
         */
        TOP, BOTTOM
    }
}

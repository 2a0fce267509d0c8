// Stand-in for com.github.mikephil.charting.data.BarEntry (MPAndroidChart 2.x): one bar's value at an x index.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}

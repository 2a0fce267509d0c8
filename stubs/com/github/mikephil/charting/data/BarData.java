// Stand-in for com.github.mikephil.charting.data.BarData (MPAndroidChart 2.x): the data of a bar chart.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {

    public BarData(String[] xVals, BarDataSet dataSet) {
        super(xVals, toList(dataSet));
    }
}

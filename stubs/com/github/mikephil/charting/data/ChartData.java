// Stand-in for com.github.mikephil.charting.data.ChartData (MPAndroidChart 2.x): the x labels and the series
// of a chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    private final String[] mXVals;
    private final List<T> mDataSets;

    public ChartData(String[] xVals, List<T> dataSets) {
        mXVals = xVals;
        // The library throws when a series has more entries than xVals; there is no such check
        // here.
        mDataSets = dataSets;
    }

    static <T> List<T> toList(T dataSet) {
        List<T> list = new ArrayList<T>();
        list.add(dataSet);
        return list;
    }

    public int getXValCount() {
        return mXVals.length;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }
}

/*
 * Caches one week-report row's three text views so getView looks them up only when a row is
 * inflated.
 */
package cn.com.quameren.lecheng.carshop.weekport;

import android.widget.TextView;

class WeekReportListViewHolder
{
    public TextView rangeView;
    
    public TextView scoreView;
    
    public TextView mileageView;

    final WeekReportListAdapter adapter;

    WeekReportListViewHolder(WeekReportListAdapter adapter)
    {
        this.adapter = adapter;
    }
}

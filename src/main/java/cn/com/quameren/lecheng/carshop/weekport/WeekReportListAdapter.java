/*
 * Backs the week-report list: the fragment feeds each fetched page to addReports, getView formats
 * one row per report through a cached holder, and getYearWeekList builds the "year:week" keys
 * handed to the detail screen. Dedupe relies on the beans' equals through ArrayList.contains.
 */
package cn.com.quameren.lecheng.carshop.weekport;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.weekport.GetWeekReportListRequest.WeekReportListItemBean;
import cn.com.quameren.util.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds week reports with the newest at index 0: an appending load inserts at the front, a later page
 * goes at the end, and both skip duplicates.
 */
public class WeekReportListAdapter extends BaseAdapter
{

    /**
     * Order is kept by addReports; getView and getYearWeekList read it by index.
     */
    ArrayList<WeekReportListItemBean> reports = new ArrayList<WeekReportListItemBean>();

    Context context;

    public WeekReportListAdapter(Context context)
    {
        this.context = context;
    }

    public WeekReportListItemBean getReport(int index)
    {
        // An index past the end returns the last report: with 3 reports, index 5 gives the one at
        // index 2.
        if (index < reports.size())
        {
            return reports.get(index);
        }
        else
        {
            return reports.get(reports.size() - 1);
        }
    }

    public ArrayList<String> getYearWeekList()
    {
        ArrayList<String> yearWeekList = new ArrayList<String>(getCount());
        // Walks from the end, so the keys come out oldest first, the reverse of the list's
        // newest-first order.
        for (int i = reports.size() - 1; i >= 0; i--)
        {
            final WeekReportListItemBean item = reports.get(i);
            yearWeekList.add(item.year + ":" + item.week);
        }

        return yearWeekList;
    }

    public void addReports(List<WeekReportListItemBean> reports, boolean isAppend)
    {
        if (isAppend)
        {
            // Walking the incoming page backwards while inserting at 0 keeps its order: incoming
            // [A, B] ahead of [C] ends as [A, B, C].
            for (int i = reports.size() - 1; i >= 0; i--)
            {
                final WeekReportListItemBean item = reports.get(i);
                if (this.reports.contains(item) == true)
                {
                    continue;
                }

                this.reports.add(0, item);
            }
        }
        else
        {
            // A later page keeps its order and goes after the reports already held, with
            // duplicates dropped.
            for (WeekReportListItemBean item : reports)
            {
                if (this.reports.contains(item) == false)
                {
                    this.reports.add(item);
                }
            }
        }

        // Notifies even when every item was a duplicate and nothing changed.
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return reports.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getReport(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        WeekReportListViewHolder viewHolder;
        View itemView = convertView;

        if (itemView == null)
        {
            itemView = View.inflate(context, R.layout.weekreport_list_item, null);

            viewHolder = new WeekReportListViewHolder(this);
            viewHolder.rangeView = (TextView) itemView.findViewById(R.id.weekreport_daterange);
            viewHolder.scoreView = (TextView) itemView.findViewById(R.id.weekreport_score);
            viewHolder.mileageView = (TextView) itemView.findViewById(R.id.weekreport_mileage);

            itemView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (WeekReportListViewHolder) itemView.getTag();
        }

        final WeekReportListItemBean report = reports.get(position);

        // Characters 4 to 5 and 6 to 7 of each date string are joined with a slash, as the detail
        // summary does, so each string needs at least 8 characters.
        String startDate = report.startDate.substring(4, 6) + "/" + report.startDate.substring(6, 8);
        String endDate = report.endDate.substring(4, 6) + "/" + report.endDate.substring(6, 8);

        viewHolder.rangeView.setText(String.format(context.getString(R.string.weekreport_date_range), report.week, startDate, endDate));
        // The score string is parsed as HTML, so markup in the format resource shows as styled
        // text.
        viewHolder.scoreView.setText(Html.fromHtml(String.format(context.getString(R.string.weekreort_score), report.avgScore)));

        // Mileage above 999 loses its fraction before formatting, matching the detail screen's
        // mileage section.
        double actualMilage = report.mileage > 999 ? (int) report.mileage : report.mileage;
        final String format = context.getString(R.string.weekreort_mileage);
        final String milage = NumberFormatUtil.formatValue(actualMilage);
        final String fuel = NumberFormatUtil.formatValue(report.totalFuel);
        viewHolder.mileageView.setText(String.format(format, milage, fuel));

        return itemView;
    }

}

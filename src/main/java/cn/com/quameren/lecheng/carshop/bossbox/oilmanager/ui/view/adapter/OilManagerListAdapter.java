/*
 * Backs a ListView with a year of fuel records flattened into rows: for each month a header row,
 * one row per day, then a summary row. Each OilRecordItem's rowType picks a view type, and the
 * view type picks the layout and the holder class. A holder is created once per inflated view and
 * kept in the view's tag. The label strings and showFooter are package-visible so that
 * OilRecordItem and the holders read them directly.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilDayItem;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilMonth;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilYear;

import java.util.ArrayList;
import java.util.List;

/**
 * 月度油控列表
 */
public class OilManagerListAdapter extends BaseAdapter {
    private List<OilRecordItem> items = new ArrayList<OilRecordItem>();
    private LayoutInflater inflater;

    /**
     * Column labels are read from resources once, and OilRecordItem copies them into header and
     * summary rows.
     */
    String monthStartTitle;
    String monthStartTotal;
    String monthStartPrice;

    String monthEndTitle;
    String monthEndTotal;

    String literUnit;
    /**
     * DayViewHolder reads this on every bind, and setShowFooter redraws all rows.
     */
    boolean showFooter = false;

    public OilManagerListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        monthStartTitle = context.getString(R.string.oil_month_start_title);
        monthStartTotal = context.getString(R.string.oil_month_total_string);
        monthStartPrice = context.getString(R.string.oil_month_total_price_string);
        monthEndTitle = context.getString(R.string.oil_months_total_double);
        monthEndTotal = context.getString(R.string.oil_months_total_string);
        literUnit = context.getString(R.string.oil_liter_unit);
    }

    /**
     * The type codes here, in getRowLayout and in getItemViewType must stay in step.
     */
    private RowViewHolder createHolder(View view, int position) {
        switch (getItemViewType(position)) {
            case 0:
                return new MonthStartViewHolder(this, view, position);

            case 1:
                return new RowViewHolder(this, view, position);

            default:
                return new DayViewHolder(this, view, position);
        }
    }

    private int getRowLayout(int position) {
        switch (getItemViewType(position)) {
            case 0:
                return R.layout.item_oil_month_start;
            case 1:
                return R.layout.item_oil_month_end;
            default:
                return R.layout.item_oil_month_day;
        }
    }

    public OilRecordItem getRow(int position) {
        return items.get(position);
    }

    /**
     * The data, its month list and every day list must be non-null. Example: two months with 3 and
     * 0 days give start, day, day, day, end, start, end, which is seven rows.
     */
    public void setYear(OilYear data) {
        items.clear();
        this.notifyDataSetChanged();
        List<OilRecordItem> tempItems = new ArrayList<OilRecordItem>();
        for (OilMonth month : data.monthItems) {
            tempItems.add(new OilRecordItem(this).bindMonthStart(month));
            for (OilDayItem dayItem : month.dayItems) {
                tempItems.add(new OilRecordItem(this).bindDay(dayItem));
            }
            tempItems.add(new OilRecordItem(this).bindMonthEnd(month));
        }
        // Rows are built in a separate list and published in one addAll, followed by a second
        // notify.
        items.addAll(tempItems);
        this.notifyDataSetChanged();
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getRow(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Any rowType other than the header and summary strings, including "day", maps to 2.
        switch (items.get(position).rowType) {
            case "month_start":
                return 0;

            case "month_end":
                return 1;

            default:
                return 2;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of codes returned above. The ListView then keeps one recycle pool
        // per type, so a convertView always comes from a layout of the same type and its tag holds
        // the matching holder.
        return 3;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header and summary rows are not clickable; only day rows are.
        switch (getItemViewType(position)) {
            case 0:
            case 1:
                return false;
        }
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowViewHolder holder;
        // A new view gets its holder once, and a recycled view reuses the holder stored in its
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(getRowLayout(position), parent, false);
            holder = createHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (RowViewHolder) convertView.getTag();
        }
        // isFirst is true only for row 0, which MonthStartViewHolder uses to drop its top divider.
        holder.bind(position == 0, items.get(position));
        return convertView;
    }
}

/*
 * One flattened list row. Each bind method sets rowType and fills four generic text slots whose
 * meaning depends on the kind of row. It returns this so a row can be built in one expression.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.adapter;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilDayItem;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilMonth;

public class OilRecordItem {
    public String rowType;
    public String titleText;
    public String oilId;
    public String valueText;
    public String priceText;
    public String mileageText;
    final OilManagerListAdapter adapter;

    public OilRecordItem(OilManagerListAdapter adapter) {
        this.adapter = adapter;
    }

    public OilRecordItem bindDay(OilDayItem data) {
        rowType = "day";
        // Only day rows carry an id. Header and summary rows leave oilId null.
        oilId = data.id;
        titleText = data.date;
        valueText = data.volume;
        priceText = data.price;
        mileageText = data.cost;
        return this;
    }

    public OilRecordItem bindMonthStart(OilMonth data) {
        rowType = "month_start";
        titleText = data.month;
        // Header rows hold the adapter's column labels rather than data, so they act as headings
        // for the month's day rows.
        valueText = adapter.monthStartTitle;
        priceText = adapter.monthStartTotal;
        mileageText = adapter.monthStartPrice;
        return this;
    }

    public OilRecordItem bindMonthEnd(OilMonth data) {
        rowType = "month_end";
        // Summary rows mix labels and month totals: labels go in title and price, and volume and
        // cost go in value and mileage.
        titleText = adapter.monthEndTitle;
        valueText = data.volumeMonth;
        priceText = adapter.monthEndTotal;
        mileageText = data.costMonth;
        return this;
    }
}

/*
 * Shows a car's violation records in a list, one row per record with its time, location, reason,
 * points and fine. update replaces the adapter's own list in place and triggers redraws. getView
 * reuses recycled rows through a ViewHolder, which fills the text fields. Tapping a row's location
 * button passes that record and its time to the registered PeccancyListCallback.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest;
import cn.com.quameren.lecheng.carshop.util.CalendarManager;

import java.util.ArrayList;
import java.util.List;

public class PeccancyListAdapter extends BaseAdapter {
    protected LayoutInflater mInflater;
    /**
     * Final list owned by the adapter. update clears and refills it in place and never swaps it
     * out.
     */
    private final List<AbsQueryPeccancyRequest.PeccancyDetailItem> peccancyItems = new ArrayList<AbsQueryPeccancyRequest.PeccancyDetailItem>();

    private PeccancyListCallback peccancyListCallback;

    public void setPeccancyListCallback(PeccancyListCallback peccancyListCallback) {
        this.peccancyListCallback = peccancyListCallback;
    }

    /**
     * Fills the list through the same update path that callers use later.
     */
    public PeccancyListAdapter(Context context, List<AbsQueryPeccancyRequest.PeccancyDetailItem> data) {
        mInflater = LayoutInflater.from(context);
        update(data);
    }

    /**
     * Replaces the whole contents, not appending. A null or empty list leaves the adapter empty.
     * Non-empty old and new data cause two notifyDataSetChanged calls, one after clearing and one
     * after adding.
     */
    public void update(List<AbsQueryPeccancyRequest.PeccancyDetailItem> data) {
        // Skips the clear and the redraw when there is nothing to remove.
        if (peccancyItems.size() > 0) {
            peccancyItems.clear();
            notifyDataSetChanged();
        }

        if (data != null && data.size() > 0) {
            peccancyItems.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return peccancyItems.size();
    }

    @Override
    public AbsQueryPeccancyRequest.PeccancyDetailItem getItem(int position) {
        return peccancyItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reads the item before binding, so the listener captures the record at this position.
        final AbsQueryPeccancyRequest.PeccancyDetailItem detailItem = peccancyItems.get(position);

        ViewHolder holder;
        // A new row inflates its layout and keeps a holder in its tag. A recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.bossbox_my_peccancy_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.refreshContent(detailItem);
        return convertView;
    }

    private String formartDate(long millsecond) {
        return CalendarManager.getMessageDate("" + millsecond);
    }

    private class ViewHolder {
        TextView time;
        Button locationBtn;
        TextView location;
        TextView reason;
        TextView point;
        TextView money;

        public ViewHolder(View convertView) {
            time = (TextView) convertView.findViewById(R.id.bossbox_my_peccancy_item_time);
            locationBtn = (Button) convertView.findViewById(R.id.bossbox_my_peccancy_item_location_btn);
            location = (TextView) convertView.findViewById(R.id.bossbox_my_peccancy_item_location);
            reason = (TextView) convertView.findViewById(R.id.bossbox_my_peccancy_item_reason);
            point = (TextView) convertView.findViewById(R.id.bossbox_my_peccancy_item_number);
            money = (TextView) convertView.findViewById(R.id.bossbox_my_peccancy_item_money);

        }

        /**
         * Each call overwrites every field and the listener, so a recycled row shows nothing from
         * the record it held before.
         */
        public void refreshContent(final AbsQueryPeccancyRequest.PeccancyDetailItem detailItem) {
            time.setText(detailItem.time);

            // A new listener on each bind sends the record bound now, not the one from an earlier
            // use of the row.
            locationBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a registered callback the button does nothing.
                    if (peccancyListCallback != null)
                        peccancyListCallback.onPeccancyItemClick(detailItem, detailItem.time);
                }
            });

            location.setText(detailItem.location);

            reason.setText(detailItem.reason);

            // String concatenation appends the unit suffix, so a score of 3 shows as "3分". The
            // fine on the next line is formatted the same way.
            point.setText(detailItem.score + "分");

            money.setText(detailItem.money + "元");
        }
    }

    /**
     * The time is passed separately from the item, although here it is always the same item's time
     * field.
     */
    public interface PeccancyListCallback {
        void onPeccancyItemClick(AbsQueryPeccancyRequest.PeccancyDetailItem item, String time);
    }
}

/*
 * Binds AcceTestHistoryActivity's history list, reading its items list, date format and context
 * directly, with one row per item. Rows are inflated once and reused through a HistoryViewHolder
 * stored as the view tag. Each row shows the formatted start time, a badge such as "0-80" for
 * speed "80", and the time taken, all coloured by target speed.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Date;

import cn.com.quameren.lecheng.carshop.R;

class HistoryAdapter extends BaseAdapter {

    final AcceTestHistoryActivity activity;

    HistoryAdapter(AcceTestHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Gives zero for an empty list and otherwise one row per item; items must not be null.
        return activity.items.isEmpty() ? 0 : activity.items.size();
    }

    @Override
    public Object getItem(int posistion) {
        // Returns the position itself, not the bean, so callers of getItem receive an Integer.
        return posistion;
    }

    @Override
    public long getItemId(int posistion) {
        return posistion;
    }

    @Override
    public View getView(int posistion, View view, ViewGroup parent) {
        HistoryViewHolder holder;
        if (null == view) {
            holder = new HistoryViewHolder(this);
            // Inflated with no parent, so the layout_ attributes on the item layout's root are not
            // applied.
            view = LayoutInflater.from(activity.context3).inflate(R.layout.acce_history_list_item, null);
            holder.dateText = ((TextView) view.findViewById(R.id.acce_history_date_text));
            holder.durationText = ((TextView) view.findViewById(R.id.acce_history_duration_text));
            holder.speedLabelText = ((TextView) view.findViewById(R.id.acce_history_speed_label));
            holder.speedBadge = ((TextView) view.findViewById(R.id.acce_history_speed_badge_text));
            view.setTag(holder);
        } else {
            holder = (HistoryViewHolder) view.getTag();
        }

        // startTime must be epoch milliseconds written as a decimal string; for example, "1000" is
        // one second after the epoch. A non-numeric value throws.
        Date date = new Date(Long.parseLong(activity.items.get(posistion).startTime));
        holder.dateText.setText(activity.dateFormat.format(date));
        holder.speedBadge.setText("0-" + activity.items.get(posistion).speed);
        holder.durationText.setText(activity.items.get(posistion).timeConsuming);

        // A speed other than 60, 80 or 100 keeps whatever badge and colours the recycled row last
        // had, because nothing resets them; a non-numeric speed throws.
        switch (Integer.parseInt(activity.items.get(posistion).speed)) {
            case 60:
                holder.speedBadge.setBackgroundDrawable(activity.getResources().getDrawable(
                        R.drawable.acce_history_badge_bg_1));
                holder.speedLabelText.setTextColor(activity.getResources().getColor(R.color.green_text));
                holder.durationText.setTextColor(activity.getResources().getColor(R.color.green_text));
                break;
            case 80:
                holder.speedBadge.setBackgroundDrawable(activity.getResources().getDrawable(
                        R.drawable.acce_history_badge_bg_2));
                holder.speedLabelText.setTextColor(activity.getResources().getColor(R.color.blue));
                holder.durationText.setTextColor(activity.getResources().getColor(R.color.blue));
                break;
            case 100:
                holder.speedBadge.setBackgroundDrawable(activity.getResources().getDrawable(
                        R.drawable.acce_history_badge_bg_3));
                holder.speedLabelText.setTextColor(activity.getResources().getColor(R.color.orange));
                holder.durationText.setTextColor(activity.getResources().getColor(R.color.orange));
                break;
        }

        return view;
    }

}

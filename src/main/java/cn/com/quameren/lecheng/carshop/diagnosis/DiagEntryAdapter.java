/*
 * Feeds a list of scan entries into a list view, one row per entry. Rows are inflated from the app
 * context and reuse a view holder stored in the view's tag, so child views are looked up once per
 * row view. Each row shows the entry name and a device icon looked up from its device id. It also
 * shows either a warning icon with the count or a check icon, depending on the parsed count.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.DiagEntrys;

import java.util.List;

class DiagEntryAdapter extends BaseAdapter {
    private List<DiagEntrys> entries;

    DiagEntryAdapter(List<DiagEntrys> entries) {
        this.entries = entries;
    }

    @Override
    public int getCount() {
        // An empty list gives 0, which equals its size, so the result is always the list size.
        return entries.isEmpty() ? 0 : entries.size();
    }

    @Override
    public Object getItem(int i) {
        return entries.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DiagEntryViewHolder holder;
        if (view == null) {
            holder = new DiagEntryViewHolder(this);
            view = LayoutInflater.from(MainApplication.appContext).inflate(R.layout.item_old_diag, null);
            holder.nameText = (TextView) view.findViewById(R.id.text_code);
            holder.countText = (TextView) view.findViewById(R.id.text_count);
            holder.statusIcon = (ImageView) view.findViewById(R.id.image_code_status);
            holder.deviceIcon = (ImageView) view.findViewById(R.id.image_device_icon);
            view.setTag(holder);
        } else {
            holder = (DiagEntryViewHolder) view.getTag();
        }

        final DiagEntrys entry = entries.get(i);
        // A null or empty count string is read as 0, and a non-numeric string makes parseInt throw
        // NumberFormatException. For example, "3" gives 3, so the row shows the warning icon and
        // the text "3"; "" gives 0 and shows the check icon with the count hidden.
        int count = Integer.parseInt(TextUtils.isEmpty(entry.count) ? "0" : entry.count);
        if (count > 0) {
            holder.statusIcon.setImageResource(R.drawable.icon_status_warning);
            holder.countText.setVisibility(View.VISIBLE);
            holder.countText.setText(entry.count);
        } else {
            holder.statusIcon.setImageResource(R.drawable.icon_status_check);
            holder.countText.setVisibility(View.GONE);
        }
        holder.nameText.setText(entry.name);
        holder.deviceIcon.setImageDrawable(DeviceIcons.getDeviceIcon(MainApplication.appContext, entry.deviceId));
        // The row is kept unfocusable so it does not take focus away from the list.
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        return view;
    }
}

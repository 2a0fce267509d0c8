/*
 * Backs a list of car entries for a ListView, keeping its own copy of the items, a flag that
 * switches rows between normal and edit mode, and the set of car ids stored in preferences as
 * selected. getView reuses a row view when one is passed in and hands the item to the
 * CarInfoViewHolder kept in the row's tag. That holder reads normalMode, selectedIds and listener
 * straight from this adapter. Each mode change, removal or selection reload calls
 * notifyDataSetChanged so that visible rows bind again.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CarInfoAdapter extends BaseAdapter {

    /**
     * The adapter's own copy, so later changes to the list given to the constructor do not reach
     * it.
     */
    private final List<CarInfoDetailItem> items = new ArrayList<CarInfoDetailItem>();

    private LayoutInflater inflater;

    CarInfoItemListener listener;

    /**
     * true hides the delete and bind buttons, false is edit mode; the view holder reads it
     * directly on every bind.
     */
    boolean normalMode = true;

    /**
     * Ids are kept as strings, and the view holder turns each item's numeric id into text before
     * looking it up.
     */
    Set<String> selectedIds = new HashSet<String>();

    public CarInfoAdapter(Context context, List<CarInfoDetailItem> initialItems) {
        // A null list leaves the adapter empty rather than failing.
        if (initialItems != null) {
            this.items.addAll(initialItems);
        }

        inflater = LayoutInflater.from(context);

        // Seeds the selection from stored preferences so selected markers show on the first draw.
        selectedIds.addAll(PreferenceStore.getPeccancyIds(MainApplication.appContext));
    }

    public CarInfoDetailItem getItemAt(int position) {
        return items.get(position);
    }

    public void exitEditMode() {
        // Notifies only when the mode really changes, so repeated calls cause no extra redraw.
        if (!normalMode) {
            normalMode = true;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when an earlier item is removed.
        return position;
    }

    public void setListener(CarInfoItemListener listener) {
        this.listener = listener;
    }

    public void removeItem(CarInfoDetailItem item) {
        // Matching uses the item's equals and removes the first match; an absent item changes
        // nothing and triggers no redraw.
        if (items.contains(item)) {
            items.remove(item);
            notifyDataSetChanged();
        }
    }

    public void enterEditMode() {
        if (normalMode) {
            normalMode = false;
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the in-memory selection with what preferences hold now and redraws the rows.
     */
    public void refreshSelectedIds() {
        selectedIds.clear();
        selectedIds.addAll(PreferenceStore.getPeccancyIds(MainApplication.appContext));
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarInfoViewHolder viewHolder = null;
        // A new row is inflated without being attached, with the parent given only for layout
        // params, and its holder is stored in the tag; a recycled row reuses the holder from its
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.car_info_item, parent, false);
            viewHolder = new CarInfoViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CarInfoViewHolder) convertView.getTag();
        }

        viewHolder.bind(items.get(position));

        return convertView;
    }
}

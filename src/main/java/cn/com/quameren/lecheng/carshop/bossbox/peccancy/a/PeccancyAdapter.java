/*
 * Supplies violation records to a ListView, one peccancy_item row each. It keeps its own list,
 * refilled by setItems, and binds each row through a PeccancyViewHolder kept in the row's tag. The
 * holder's button reports clicks back to this adapter's listener.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest.PeccancyDetailItem;

import java.util.ArrayList;
import java.util.List;

public class PeccancyAdapter extends BaseAdapter {

    private final List<PeccancyDetailItem> items = new ArrayList<PeccancyDetailItem>();

    protected LayoutInflater inflater;

    /**
     * Package-visible so PeccancyClickListener can reach it through the view holder; it may be
     * null.
     */
    PeccancyItemListener listener;

    public PeccancyAdapter(Context context, List<PeccancyDetailItem> items) {
        inflater = LayoutInflater.from(context);
        setItems(items);
    }

    public PeccancyDetailItem getPeccancyItem(int position) {
        return items.get(position);
    }

    public void setListener(PeccancyItemListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given items in place of any held. A null or empty list only clears. It notifies
     * once after clearing and again after adding, and not at all when both lists are empty.
     */
    public void setItems(List<PeccancyDetailItem> items) {
        if (this.items.size() > 0) {
            this.items.clear();
            notifyDataSetChanged();
        }
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getPeccancyItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PeccancyDetailItem item = items.get(position);
        PeccancyViewHolder viewHolder = null;

        // A new row is inflated and given a holder in its tag; a recycled row reuses that holder
        // and skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.peccancy_item, parent, false);
            viewHolder = new PeccancyViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PeccancyViewHolder) convertView.getTag();
        }

        viewHolder.bind(item);
        return convertView;
    }
}

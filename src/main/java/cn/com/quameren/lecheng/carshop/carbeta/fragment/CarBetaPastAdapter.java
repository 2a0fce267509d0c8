/*
 * Keeps the list of past daily reports shown by CarBetaPastFragment's ListView and hands each row
 * to a PastViewHolder built on one fixed layout. PastViewHolder reads imageLoader from here, and
 * PastItemClickListener reads rows back through getItemAt.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.content.Context;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaPastItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CarBetaPastAdapter extends ViewHolderAdapter {

    /**
     * Owned by the adapter; callers change its contents only through setItems.
     */
    private final List<CarBetaPastItem> items = new ArrayList<CarBetaPastItem>();

    final ImageLoader imageLoader = ImageLoader.getInstance();

    public CarBetaPastAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.carbeta_past_item_layout;
    }

    @Override
    protected ViewHolder<CarBetaPastItem> createViewHolder(View convertView, int viewType) {
        return new PastViewHolder(this, convertView, viewType);
    }
    
    /**
     * Clears and notifies first, so a null or empty list leaves the adapter empty rather than
     * keeping old rows; otherwise the new rows are copied in and a second notify follows.
     */
    public void setItems(List<CarBetaPastItem> newItems) {
        items.clear();
        notifyDataSetChanged();

        if (null != newItems && newItems.size() > 0) {
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    public CarBetaPastItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * The position doubles as the id, so an id names a slot, not a report.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}

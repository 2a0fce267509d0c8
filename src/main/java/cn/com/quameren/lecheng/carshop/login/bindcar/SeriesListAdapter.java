/*
 * Binds a flat list of series entries to rows of the shared car-select layout, showing each
 * entry's modelName. There is no grouping, so every row hides its letter header and only the final
 * row hides its bottom divider. Row views are reused through the ItemViewHolder stored in their
 * tag when first inflated.
 */
package cn.com.quameren.lecheng.carshop.login.bindcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.login.bindcar.requests.GetSerieslListRequest.SeriesItems;

import java.util.List;

public class SeriesListAdapter extends BaseAdapter {

    private Context context;

    private List<SeriesItems> seriesItems = null;

    public SeriesListAdapter(Context context, List<SeriesItems> seriesItems) {
        this.context = context;
        this.seriesItems = seriesItems;
    }

    @Override
    public int getCount() {
        // There is no null check here, unlike BrandListAdapter, so the constructor must receive a
        // non-null list.
        return seriesItems.size();
    }

    @Override
    public Object getItem(int position) {
        return seriesItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // Only the views this adapter uses are looked up; topDivider stays unset in holders made
        // here.
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_car_select, null);
            holder.letterHeader = convertView
                    .findViewById(R.id.car_select_letter_header_layout);
            holder.divider = convertView
                    .findViewById(R.id.car_select_divider_bottom);
            holder.letterText = (TextView) convertView
                    .findViewById(R.id.car_select_letter);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.car_select_name);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        holder.letterHeader.setVisibility(View.GONE);
        // Example: with 5 series, only position 4 hides the divider.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.nameText.setText(seriesItems.get(position).modelName);
        return convertView;
    }

}

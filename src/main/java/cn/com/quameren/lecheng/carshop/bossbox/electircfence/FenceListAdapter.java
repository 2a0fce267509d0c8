package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.GetFenceListRequest;

/**
 * Adapter over one fence list bean; it is replaced whole on every refresh, not updated in place.
 */
class FenceListAdapter extends BaseAdapter {

    final ElectricFenceFragment fragment;
    GetFenceListRequest.FenceListBean bean;

    public FenceListAdapter(ElectricFenceFragment fragment, GetFenceListRequest.FenceListBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    /**
     * Throws if items is null or the index is out of range; getCount guards only against null.
     */
    public GetFenceListRequest.FenceItem getFenceItem(int i) {
        return bean.items.get(i);
    }

    @Override
    public int getCount() {
        return bean.items == null ? 0 : bean.items.size();
    }

    @Override
    public Object getItem(int position) {
        return getFenceItem(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Items whose lat is exactly the string "0" use layout type 0; any other value, including
     * null, uses type 1.
     */
    @Override
    public int getItemViewType(int position) {
        GetFenceListRequest.FenceItem item = getFenceItem(position);
        return "0".equals(item.lat) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);

        FenceViewHolder viewHolder;

        // A recycled row keeps its holder; ListView passes only rows of the same view type, so
        // holder fields match the layout.
        if (convertView != null) {
            viewHolder = (FenceViewHolder) convertView.getTag();
        } else {
            viewHolder = new FenceViewHolder(this);

            switch (type) {
                case 0:
                    convertView = View.inflate(MainApplication.appContext, 2130903154, null);
                    viewHolder.nameView = (TextView) convertView.findViewById(2131493391);
                    viewHolder.indexView = (TextView) convertView.findViewById(2131493390);
                    viewHolder.deleteButton = (TextView) convertView.findViewById(2131493392);
                    break;
                case 1:
                    convertView = View.inflate(MainApplication.appContext, 2130903155, null);
                    viewHolder.nameView = (TextView) convertView.findViewById(2131493395);
                    viewHolder.addressView = (TextView) convertView.findViewById(2131493397);
                    viewHolder.indexView = (TextView) convertView.findViewById(2131493393);
                    viewHolder.timeView = (TextView) convertView.findViewById(2131493396);
                    viewHolder.statusIcon = (ImageView) convertView.findViewById(2131493394);
                    break;
            }

            convertView.setTag(viewHolder);
        }

        // Bind the item data
        GetFenceListRequest.FenceItem item = getFenceItem(position);

        // Rows for null items are left as recycled or freshly inflated, without binding.
        if (item != null) {

            viewHolder.nameView.setText(item.name);
            // Shown numbers start at 1, so position 0 shows "1".
            viewHolder.indexView.setText(String.valueOf(position + 1));

            switch (type) {
                case 0:
                    viewHolder.indexView.setBackgroundResource(2130837804);
                    // A new listener is made on each bind so a recycled row reports its current
                    // position.
                    viewHolder.deleteButton.setOnClickListener(new FenceDeleteClickListener(this, position));
                    break;
                case 1:
                    viewHolder.addressView.setText(item.address);
                    viewHolder.timeView.setText(item.created);

                    // Only the row matching the bean's selectedPosition gets the highlighted index
                    // background.
                    if (position == bean.selectedPosition) {
                        viewHolder.indexView.setBackgroundResource(2130837803);
                    } else {
                        viewHolder.indexView.setBackgroundResource(2130837805);
                    }

                    viewHolder.statusIcon.setOnClickListener(new FenceStatusClickListener(this, position));
                    break;
            }
        }

        return convertView;
    }
}

/*
 * Binds a FenceListBean to list rows with two layouts: a placeholder row for items whose lat is
 * "0" and a full row with address, time and a status icon for the rest. Views are recycled through
 * a FenceViewHolder stored in each row's tag. Click listeners capture the position at bind time
 * and call back into the fragment's presenter, and the bean's selectedPosition picks which full
 * row's index badge is highlighted.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.GetFenceListRequest;

class FenceListAdapter extends BaseAdapter {

    final ElectricFenceFragment fragment;
    GetFenceListRequest.FenceListBean bean;

    public FenceListAdapter(ElectricFenceFragment fragment, GetFenceListRequest.FenceListBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    public GetFenceListRequest.FenceItem getFenceItem(int i) {
        return bean.items.get(i);
    }

    @Override
    public int getCount() {
        // A null item list counts as empty, so getView and getItemViewType, which index into the
        // list, are never called for it.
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
        // Declaring two types makes ListView recycle each layout separately, so a convertView
        // always matches the type computed for its position.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        GetFenceListRequest.FenceItem item = getFenceItem(position);
        // For example, an item with lat "0" gets type 0 and the placeholder layout; any other lat,
        // including null, gets type 1.
        return "0".equals(item.lat) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);

        FenceViewHolder viewHolder;

        // A recycled view already holds the holder for its type in its tag, so only fresh views go
        // through the inflation below.
        if (convertView != null) {
            viewHolder = (FenceViewHolder) convertView.getTag();
        } else {
            viewHolder = new FenceViewHolder(this);

            // Type 0 fills only name, index and deleteButton, and type 1 leaves deleteButton null,
            // so the binding switch below must touch only the fields its type set.
            switch (type) {
                case 0:
                    convertView = View.inflate(MainApplication.appContext, R.layout.fence_list_adapter, null);
                    viewHolder.nameView = (TextView) convertView.findViewById(R.id.fence_empty_name);
                    viewHolder.indexView = (TextView) convertView.findViewById(R.id.fence_empty_num);
                    viewHolder.deleteButton = (TextView) convertView.findViewById(R.id.fence_empty_home_setting);
                    break;
                case 1:
                    convertView = View.inflate(MainApplication.appContext, R.layout.fence_list_adapter_2, null);
                    viewHolder.nameView = (TextView) convertView.findViewById(R.id.fence_item_name);
                    viewHolder.addressView = (TextView) convertView.findViewById(R.id.fence_item_location);
                    viewHolder.indexView = (TextView) convertView.findViewById(R.id.fence_item_num);
                    viewHolder.timeView = (TextView) convertView.findViewById(R.id.fence_item_time);
                    viewHolder.statusIcon = (ImageView) convertView.findViewById(R.id.fence_item_edit);
                    break;
            }

            // Storing the holder in the tag is what the recycle branch above reads back.
            convertView.setTag(viewHolder);
        }

        // Bind the item data
        GetFenceListRequest.FenceItem item = getFenceItem(position);

        if (item != null) {

            viewHolder.nameView.setText(item.name);
            // Index badges are 1-based: position 0 shows "1".
            viewHolder.indexView.setText(String.valueOf(position + 1));

            switch (type) {
                case 0:
                    viewHolder.indexView.setBackgroundResource(R.drawable.fence_num888888);
                    // A new listener is attached on every bind, so a recycled row always reports
                    // its current position, not the one it was first built for.
                    viewHolder.deleteButton.setOnClickListener(new FenceDeleteClickListener(this, position));
                    break;
                case 1:
                    viewHolder.addressView.setText(item.address);
                    viewHolder.timeView.setText(item.created);

                    // With selectedPosition 2, only the third row gets the highlight drawable and
                    // every other full row gets the default one.
                    if (position == bean.selectedPosition) {
                        viewHolder.indexView.setBackgroundResource(R.drawable.fence_num1275e5);
                    } else {
                        viewHolder.indexView.setBackgroundResource(R.drawable.fence_numf07950);
                    }

                    // The status icon also calls onFenceItemClick, like the placeholder button,
                    // with this row's position.
                    viewHolder.statusIcon.setOnClickListener(new FenceStatusClickListener(this, position));
                    break;
            }
        }

        return convertView;
    }
}

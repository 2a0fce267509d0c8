/*
 * Holds the container, icon and label of one accident row and handles its tap. It stores the row's
 * position as the adapter's selectedIndex, redraws the whole list so the highlight moves, and then
 * passes the tap to the adapter's itemClickListener if one is set.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;

class AccidentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    View container;
    ImageView icon;
    TextView label;
    final AccidentAdapter adapter;

    public AccidentViewHolder(AccidentAdapter adapter,View itemView) {
        super(itemView);
        this.adapter = adapter;
        container = itemView.findViewById(R.id.container);
        icon = (ImageView) itemView.findViewById(R.id.icon);
        label = (TextView) itemView.findViewById(R.id.label);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = getPosition();
        adapter.notifyDataSetChanged();
        if (adapter.itemClickListener != null) {
            // The parent argument is null and the clicked view's id is passed as the id, so
            // listeners must not rely on either.
            adapter.itemClickListener.onItemClick(null, v, getPosition(), v.getId());
        }
    }
}

/*
 * Binds one CarBetaPastItem to a past-report row: title, description and an image loaded through
 * the adapter's shared ImageLoader.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaPastItem;

class PastViewHolder extends ViewHolder<CarBetaPastItem> {

    final CarBetaPastAdapter adapter;

    TextView titleView;

    TextView descView;

    ImageView imageView;

    public PastViewHolder(CarBetaPastAdapter adapter, View convertView, int viewType) {
        super(convertView, viewType);
        this.adapter = adapter;
        titleView = (TextView) convertView.findViewById(R.id.item_title);
        descView = (TextView) convertView.findViewById(R.id.item_desc);
        imageView = (ImageView) convertView.findViewById(R.id.item_image);
    }

    @Override
    public void bindItem(CarBetaPastItem item) {
        // A null item leaves the row as it is; each field is set only when its text is non-empty,
        // so a blank field does not overwrite what the view already shows.
        if (null != item) {

            if (!TextUtils.isEmpty(item.title)) {
                titleView.setText("" + item.title);
            }

            if (!TextUtils.isEmpty(item.description)) {
                descView.setText(item.description);
            }

            if (!TextUtils.isEmpty(item.imageUrl)) {
                // Uses the app-wide bannerOptions display settings from MainApplication.
                adapter.imageLoader.displayImage(item.imageUrl, imageView,
                        MainApplication.bannerOptions);
            }
        }

    }

}

/*
 * Binds a gallery row that holds a single photo: it shows the first URL of the item's img list
 * and, when the adapter has a photo listener, wires a click handler on the image.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.view.View;
import android.widget.ImageView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaPhotoItem;
import cn.com.quameren.util.LogUtil;

class PhotoViewHolder extends ViewHolder<CarBetaPhotoItem> {

    final CarBetaPhotoAdapter adapter;

    ImageView imageView;

    public PhotoViewHolder(CarBetaPhotoAdapter adapter, View convertView, int viewType) {
        super(convertView, viewType);
        this.adapter = adapter;
        imageView = (ImageView) convertView.findViewById(R.id.carbeta_single_photo_item);
    }

    @Override
    public void bindItem(CarBetaPhotoItem item) {
        LogUtil.log("SingleViewHolder.refreshContent:" + item);
        // An empty img list reaches get(0) and throws, and getItemViewType gives that case
        // type 1.
        if (null != item && null != item.img) {
            adapter.imageLoader.displayImage(item.img.get(0), imageView,
                    MainApplication.avatarOptions);
        }

        // The click handler is reset on every bind, so a recycled view never keeps one made for an
        // earlier item, and it is cleared when no listener is set.
        if (adapter.listener != null) {
            imageView.setOnClickListener(new BannerClickListener(this, item));
        } else {
            imageView.setOnClickListener(null);
        }

    }

}

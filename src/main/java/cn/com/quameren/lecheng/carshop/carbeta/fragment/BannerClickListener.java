package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.view.View;

import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaPhotoItem;

/**
 * Banner tap handler that reports the first url of the item; an item without images reports
 * nothing.
 */
class BannerClickListener implements View.OnClickListener {

    final PhotoViewHolder owner;

    final CarBetaPhotoItem item;

    BannerClickListener(PhotoViewHolder owner, CarBetaPhotoItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Relies on the adapter having a non-null listener.
        if (item != null && item.img != null && !item.img.isEmpty()) {
            owner.adapter.listener.onPhotoClick(item.img.get(0));
        }
    }
}

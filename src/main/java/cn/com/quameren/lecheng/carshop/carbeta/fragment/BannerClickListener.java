package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.view.View;

import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaPhotoItem;

/**
 * Banner tap handler that always reports the first url of the item, so img must hold at least one
 * entry.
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
        // Relies on the adapter having a non-null listener and on item.img being non-empty, or
        // this throws.
        owner.adapter.listener.onPhotoClick(item.img.get(0));
    }
}

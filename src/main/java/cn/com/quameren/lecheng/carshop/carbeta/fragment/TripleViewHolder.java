/*
 * Binds a photo row of up to three thumbnails, loading each from the item's url list with the
 * thumbnail options. When the adapter has a listener, one shared TripleClickListener is wired to
 * all three images.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.view.View;
import android.widget.ImageView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaPhotoItem;
import cn.com.quameren.util.LogUtil;

class TripleViewHolder extends ViewHolder<CarBetaPhotoItem> {

    final CarBetaPhotoAdapter parent;

    ImageView firstImage;

    ImageView secondImage;

    ImageView thirdImage;

    public TripleViewHolder(CarBetaPhotoAdapter adapter, View view, int viewType) {
        super(view, viewType);
        // The adapter supplies the shared image loader and the photo click listener.
        parent = adapter;
        firstImage = (ImageView) view.findViewById(R.id.first_photo_image);
        secondImage = (ImageView) view.findViewById(R.id.second_photo_image);
        thirdImage = (ImageView) view.findViewById(R.id.third_photo_image);
    }

    @Override
    public void bindItem(CarBetaPhotoItem item) {
        LogUtil.debug("TripleViewHolder.refreshContent:" + item);

        // Indexes 0 to 2 are checked against size, so a row with fewer than three images passes
        // null for the missing ones.
        if (item != null && item.img != null) {
            parent.imageLoader.displayImage(item.img.size() > 0 ? item.img.get(0) : null, firstImage, MainApplication.thumbOptions);
            parent.imageLoader.displayImage(item.img.size() > 1 ? item.img.get(1) : null, secondImage, MainApplication.thumbOptions);
            parent.imageLoader.displayImage(item.img.size() > 2 ? item.img.get(2) : null, thirdImage, MainApplication.thumbOptions);
        }

        // A new listener on each bind carries the current item, since views are reused for other
        // rows.
        if (parent.listener != null) {
            TripleClickListener clickListener = new TripleClickListener(this, item);
            firstImage.setOnClickListener(clickListener);
            secondImage.setOnClickListener(clickListener);
            thirdImage.setOnClickListener(clickListener);
        } else {
            // Clearing the listeners keeps a reused view from reporting taps for the row it showed
            // before.
            firstImage.setOnClickListener(null);
            secondImage.setOnClickListener(null);
            thirdImage.setOnClickListener(null);
        }
    }

}

/*
 * Shared by the three images of a photo row. The clicked view's id picks which url of the row's
 * item goes to the adapter's listener.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaPhotoItem;

class TripleClickListener implements View.OnClickListener {

    final TripleViewHolder holder;

    final CarBetaPhotoItem item;

    TripleClickListener(TripleViewHolder holder, CarBetaPhotoItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id, or on an image the row lacks, do nothing.
        switch (v.getId()) {
        default:
            break;
        case R.id.first_photo_image:
            // listener is non-null here because TripleViewHolder attaches this class only when the
            // adapter has one.
            if (item.img.size() > 0) {
                holder.parent.listener.onPhotoClick(item.img.get(0));
            }
            break;
        case R.id.second_photo_image:
            // Each size check keeps the index inside the list; a row with two images ignores taps
            // on the third.
            if (item.img.size() > 1) {
                holder.parent.listener.onPhotoClick(item.img.get(1));
            }
            break;
        case R.id.third_photo_image:
            if (item.img.size() > 2) {
                holder.parent.listener.onPhotoClick(item.img.get(2));
            }
            break;
        }
    }
}

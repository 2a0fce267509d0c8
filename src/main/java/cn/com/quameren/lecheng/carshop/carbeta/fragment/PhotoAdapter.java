/*
 * Adapter for the photo feed, where each item's img list picks one of two row layouts: a
 * single-image row or a three-image row. update replaces the content and add appends to it, and
 * every change is announced with notifyDataSetChanged. getItemViewType, getHolderLayoutId and
 * createViewHolder agree on type 0 for the single row and any other value for the triple row. The
 * holders load the images with ImageLoader. When a PhotoClickListener is set, they forward the
 * clicked image's URL to it.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaPhotoItem;
import cn.com.quameren.lecheng.carshop.util.Logger;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 随手拍Fragment 适配器
 */
public class PhotoAdapter extends AbsListAdapter<CarBetaPhotoItem> {

    /**
     * Read in refreshContent each time a row is bound, so setting it later only affects rows bound
     * after that.
     */
    private PhotoClickListener photoClickListener;

    public interface PhotoClickListener {
        void onIconClick(String iconUrl);
    }

    private final List<CarBetaPhotoItem> carBetaPhotoItems = new ArrayList<CarBetaPhotoItem>();
    private final ImageLoader imageLoader = ImageLoader.getInstance();

    public PhotoAdapter(Context context) {
        super(context);
    }

    /**
     * Returns a copy, so changes the caller makes to it do not reach the adapter's list.
     */
    public ArrayList<CarBetaPhotoItem> getCarBetaPhotoItems() {
        return new ArrayList<CarBetaPhotoItem>(carBetaPhotoItems);
    }

    public void setPhotoClickListener(PhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }


    /**
     * Clears the list and announces the change, then adds and announces any new items; null or
     * empty input leaves the adapter empty.
     */
    public void update(List<CarBetaPhotoItem> update) {
        carBetaPhotoItems.clear();
        notifyDataSetChanged();

        if (update != null && update.size() > 0) {
            carBetaPhotoItems.addAll(update);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the current items; null or empty input changes nothing and sends no notification.
     */
    public void add(List<CarBetaPhotoItem> add) {
        if (add != null && add.size() > 0) {
            carBetaPhotoItems.addAll(add);
            notifyDataSetChanged();
        }
    }

    /********
     * 继承方法
     ********/
    @Override
    public int getCount() {
        return carBetaPhotoItems.size();
    }

    @Override
    public CarBetaPhotoItem getItem(int position) {
        return carBetaPhotoItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Android requires every getItemViewType result to lie from 0 to this count minus one; the
        // two values here are 0 and 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Traced values: img null gives 0, one image gives 0, no images gives 1, three gives 1,
        // five gives 1 (the triple row shows only the first three).
        return carBetaPhotoItems.get(position).img != null ? (carBetaPhotoItems.get(position).img.size() == 1 ? 0 : 1) : 0;
    }

    @Override
    int getHolderLayoutId(int type) {
        Logger.d("getHolderLayoutId:" + type);

        // Type 0 gets the single-image layout; any other type falls to the three-image layout.
        switch (type) {
            case 0: {
                return R.layout.carbeta_photo_item_single;
            }

            default: {
                return R.layout.carbeta_photo_item_triple;
            }
        }
    }

    @Override
    AbsViewHolder<CarBetaPhotoItem> createViewHolder(View convertView, int type) {
        Logger.d("createViewHolder:" + type);

        // Must map types the same way getHolderLayoutId does, so each holder finds its view ids in
        // the layout inflated for it.
        switch (type) {
            case 0: {
                return new SingleViewHolder(convertView, type);
            }
            default: {
                return new TripleViewHolder(convertView, type);
            }
        }
    }

    /********
     * ViewHolder
     ********/
    class SingleViewHolder extends AbsViewHolder<CarBetaPhotoItem> {

        ImageView photo_iv;

        public SingleViewHolder(View convertView, int type) {
            super(convertView, type);

            photo_iv = (ImageView) convertView.findViewById(R.id.carbeta_photo_item_single);
        }

        @Override
        public void refreshContent(final CarBetaPhotoItem carBetaReviewItem) {
            Logger.d("SingleViewHolder.refreshContent:" + carBetaReviewItem);

            // For a type-0 row with a non-null img list, the list holds exactly one URL, so index
            // 0 exists.
            if (carBetaReviewItem != null && carBetaReviewItem.img != null) {
                imageLoader.displayImage(carBetaReviewItem.img.get(0), photo_iv, MainApplication.options);
            }

            // The listener is replaced on each bind so it refers to the item now shown; setting
            // null clears one attached by an earlier bind of the same view.
            if (photoClickListener != null) {
                photo_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                            // The click checks for a null item or img list, like the display code
                            // above.
                            if (carBetaReviewItem != null && carBetaReviewItem.img != null) {
                                photoClickListener.onIconClick(carBetaReviewItem.img.get(0));
                            }

                    }
                });
            } else {
                photo_iv.setOnClickListener(null);
            }

        }
    }

    class TripleViewHolder extends AbsViewHolder<CarBetaPhotoItem> {
        ImageView photo_first;
        ImageView photo_second;
        ImageView photo_third;

        public TripleViewHolder(View convertView, int type) {
            super(convertView, type);

            photo_first = (ImageView) convertView.findViewById(R.id.carbeta_photo_item_first);
            photo_second = (ImageView) convertView.findViewById(R.id.carbeta_photo_item_second);
            photo_third = (ImageView) convertView.findViewById(R.id.carbeta_photo_item_third);
        }

        @Override
        public void refreshContent(final CarBetaPhotoItem carBetaReviewItem) {
            Logger.d("TripleViewHolder.refreshContent:" + carBetaReviewItem);

            // An item with an empty img list is type 1 and reaches this holder, so all three calls
            // below then pass null.
            if (carBetaReviewItem != null && carBetaReviewItem.img != null) {
                imageLoader.displayImage(carBetaReviewItem.img.size() > 0 ? carBetaReviewItem.img.get(0) : null, photo_first, MainApplication.optionsSmartSmall);
                // Indexes 0 to 2 are checked against size, so a type-1 row with fewer than
                // three images passes null for the missing ones.
                imageLoader.displayImage(carBetaReviewItem.img.size() > 1 ? carBetaReviewItem.img.get(1) : null, photo_second, MainApplication.optionsSmartSmall);
                imageLoader.displayImage(carBetaReviewItem.img.size() > 2 ? carBetaReviewItem.img.get(2) : null, photo_third, MainApplication.optionsSmartSmall);
            }

            if (photoClickListener != null) {
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One listener instance serves all three images; the clicked view's id
                        // picks the index (0, 1 or 2) of the URL passed on.
                        switch (v.getId()) {
                            case R.id.carbeta_photo_item_first: {
                                photoClickListener.onIconClick(carBetaReviewItem.img.get(0));
                                break;
                            }
                            case R.id.carbeta_photo_item_second: {
                                photoClickListener.onIconClick(carBetaReviewItem.img.get(1));
                                break;
                            }
                            case R.id.carbeta_photo_item_third: {
                                photoClickListener.onIconClick(carBetaReviewItem.img.get(2));
                                break;
                            }
                            default:{
                                break;
                            }
                        }
                    }
                };

                photo_first.setOnClickListener(listener);
                photo_second.setOnClickListener(listener);
                photo_third.setOnClickListener(listener);
            } else {
                // Without a listener, all three images drop any click handler left from an earlier
                // bind.
                photo_first.setOnClickListener(null);
                photo_second.setOnClickListener(null);
                photo_third.setOnClickListener(null);
            }
        }
    }
}

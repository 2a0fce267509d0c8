/*
 * Feeds the gallery list of CarBetaPhotoFragment, turning each CarBetaPhotoItem into a row whose
 * layout and holder depend on how many image URLs it has. getItemViewType picks the type, while
 * getLayoutRes and createViewHolder map it to a layout and to PhotoViewHolder or TripleViewHolder.
 * The holders use the shared imageLoader and the click listener set here. Rows are replaced by
 * setItems on refresh and appended by addItems on load-more.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.content.Context;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaPhotoItem;
import cn.com.quameren.util.LogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Two view types: 0 is a single photo and 1 holds several; the type comes from the size of
 * img.
 */
public class CarBetaPhotoAdapter extends ViewHolderAdapter {

    private final List<CarBetaPhotoItem> items = new ArrayList<CarBetaPhotoItem>();

    /**
     * Null means rows get no photo click handling; PhotoViewHolder checks it on each bind.
     */
    OnPhotoClickListener listener;

    final ImageLoader imageLoader = ImageLoader.getInstance();

    public CarBetaPhotoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes(int viewType) {
        LogUtil.log("getHolderLayoutId:" + viewType);
        int layout;
        // Any type other than 0 uses the triple layout, matching createViewHolder below.
        switch (viewType) {
            case 0:
                layout = R.layout.carbeta_photo_single_layout;
                break;
            default:
                layout = R.layout.carbeta_photo_triple_layout;
                break;
        }
        return layout;
    }

    @Override
    protected ViewHolder<CarBetaPhotoItem> createViewHolder(View convertView, int viewType) {
        ViewHolder<CarBetaPhotoItem> holder = null;
        LogUtil.log("createViewHolder:" + viewType);
        switch (viewType) {
            case 0:
                holder = new PhotoViewHolder(this, convertView, viewType);
                break;
            default:
                holder = new TripleViewHolder(this, convertView, viewType);
                break;
        }
        return holder;
    }

    public ArrayList<CarBetaPhotoItem> getItems() {
        // Returns a copy, so callers can walk or change it without touching the adapter's rows.
        return new ArrayList<CarBetaPhotoItem>(items);
    }

    public void setListener(OnPhotoClickListener listener)
    {
        this.listener = listener;
    }

    public void setItems(List<CarBetaPhotoItem> newItems) {
        // A null or empty list still clears the rows; only a non-empty one is copied in.
        items.clear();
        notifyDataSetChanged();

        if (null != newItems && newItems.size() > 0) {
            items.addAll(newItems);
            notifyDataSetChanged();
        }

    }

    public CarBetaPhotoItem getItemAt(int position) {
        return items.get(position);
    }

    public void addItems(List<CarBetaPhotoItem> newItems) {

        // Appends after the existing rows; null or empty input changes nothing and skips the
        // notify.
        if (null != newItems && newItems.size() > 0) {
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // A null img list keeps type 0, so such a row goes to PhotoViewHolder, which skips the
        // image when img is null; exactly one URL gives 0 and any other size gives 1.
        if (null != items.get(position).img) {
            if (items.get(position).img.size() == 1) {
                type = 0;
            } else {
                type = 1;
            }
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, here 0 and 1.
        return 2;
    }
}

/*
 * Shows a flat list of error-light entries as rows of three in a ListView and reports taps on a
 * thumbnail to a callback. add appends the items of each page and clear empties the list; both
 * call notifyDataSetChanged so the list redraws. getCount and getItem map row positions onto
 * slices of the flat list. getView hands each slice to a ViewHolder that fills up to three
 * thumbnail and name slots and blanks the slots past the end. Images load through the shared
 * ImageLoader with a placeholder drawable.
 */
package cn.com.quameren.lecheng.carshop.bossbox.light.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.light.entity.ErrorLightDetailBean;
import cn.com.quameren.lecheng.carshop.bossbox.light.entity.ErrorLightListBean;
import cn.com.quameren.lecheng.carshop.util.Logger;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ErrorLightGridAdapter extends BaseAdapter {

    /**
     * Receives the entry whose thumbnail was tapped; it is set through
     * setTripleErrorLightCallback.
     */
    public static interface TripleErrorLightCallback {
        void onErrorLightItemClick(ErrorLightDetailBean errorLightDetailBean);
    }

    private LayoutInflater inflater;
    /**
     * Flat list of all entries in arrival order; rows are cut from it three at a time, so entry i
     * sits in row i / 3, slot i % 3.
     */
    private final List<ErrorLightDetailBean> lightListBeans = new ArrayList<ErrorLightDetailBean>();
    private TripleErrorLightCallback tripleErrorLightCallback;
    /**
     * The same placeholder drawable is used while loading, for an empty URI and on failure; images
     * are cached both in memory and on disk.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.img_light)
            .showImageOnLoading(R.drawable.img_light)
            .showImageOnFail(R.drawable.img_light)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public ErrorLightGridAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * A null, itemless or empty page is ignored without a redraw; otherwise the page's items are
     * appended after the existing ones rather than replacing them.
     */
    public void add(ErrorLightListBean lightListBean) {
        if (lightListBean == null || lightListBean.items == null || lightListBean.items.size() == 0)
            return;
        lightListBeans.addAll(lightListBean.items);
        for (ErrorLightDetailBean lightBean : lightListBeans) {
            Logger.d(lightBean);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        lightListBeans.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count is the item count divided by three, rounded up: 7 items give 7/3 = 2 plus
        // 1 for the remainder, so 3 rows; 6 items give exactly 2; 0 items give 0.
        return lightListBeans.size() / 3 + (lightListBeans.size() % 3 == 0 ? 0 : 1);
    }

    /**
     * Returns a new list with up to three entries of the row, stopping at the end of the data;
     * with 7 items, row 2 holds only index 6. For any position below getCount the list has at
     * least one entry.
     */
    @Override
    public List<ErrorLightDetailBean> getItem(int position) {
        List<ErrorLightDetailBean> temp = new ArrayList<ErrorLightDetailBean>();
        List<ErrorLightDetailBean> tempAll = Collections.synchronizedList(lightListBeans);
        for (int i = 0; i < 3; i++) {
            if (position * 3 + i < tempAll.size())
                temp.add(tempAll.get(position * 3 + i));
        }
        return temp;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflates only when the list offers no recycled row; a recycled row keeps its
            // ViewHolder in its tag, so the view lookups run once per row view.
            convertView = inflater.inflate(R.layout.bossbox_error_light_thumbnail_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        List<ErrorLightDetailBean> lightBeans = getItem(position);
        holder.refresh(lightBeans);
        return convertView;
    }

    public void setTripleErrorLightCallback(TripleErrorLightCallback tripleErrorLightCallback) {
        this.tripleErrorLightCallback = tripleErrorLightCallback;
    }

    class ViewHolder {
        ImageView error_light_thumbnail_01;
        TextView error_light_name_01;
        ImageView error_light_thumbnail_02;
        TextView error_light_name_02;
        ImageView error_light_thumbnail_03;
        TextView error_light_name_03;

        public ViewHolder(View convertView) {
            error_light_thumbnail_01 = (ImageView) convertView.findViewById(R.id.error_light_thumbnail_01);
            error_light_name_01 = (TextView) convertView.findViewById(R.id.error_light_name_01);
            error_light_thumbnail_02 = (ImageView) convertView.findViewById(R.id.error_light_thumbnail_02);
            error_light_name_02 = (TextView) convertView.findViewById(R.id.error_light_name_02);
            error_light_thumbnail_03 = (ImageView) convertView.findViewById(R.id.error_light_thumbnail_03);
            error_light_name_03 = (TextView) convertView.findViewById(R.id.error_light_name_03);
        }

        /**
         * Slots two and three are filled or blanked explicitly because a recycled row may still
         * show entries from another row. Slot one is filled without a check, relying on every row
         * from getItem having at least one entry.
         */
        void refresh(List<ErrorLightDetailBean> detailBeans) {
            if (detailBeans == null) return;
            int count = detailBeans.size();

            if (count > 2) {
                refresh(detailBeans.get(2), error_light_thumbnail_03, error_light_name_03);
            } else {
                clear(error_light_thumbnail_03, error_light_name_03);
            }

            if (count > 1) {
                refresh(detailBeans.get(1), error_light_thumbnail_02, error_light_name_02);
            } else {
                clear(error_light_thumbnail_02, error_light_name_02);
            }

            refresh(detailBeans.get(0), error_light_thumbnail_01, error_light_name_01);
        }

        /**
         * The click listener is bound here, so a callback set later only applies to rows bound
         * after it; without a callback, any listener left from a recycled row is removed.
         */
        void refresh(final ErrorLightDetailBean detailBean, ImageView error_light_thumbnail, TextView error_light_name) {
            error_light_name.setText(detailBean.name);
            ImageLoader.getInstance().displayImage(detailBean.image, error_light_thumbnail, options);
            error_light_thumbnail.setVisibility(View.VISIBLE);
            if (tripleErrorLightCallback != null) {
                error_light_thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tripleErrorLightCallback.onErrorLightItemClick(detailBean);
                    }
                });
            } else {
                error_light_thumbnail.setOnClickListener(null);
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the empty slot's space in the layout.
         */
        void clear(ImageView error_light_thumbnail, TextView error_light_name) {
            error_light_thumbnail.setVisibility(View.INVISIBLE);
            error_light_name.setText("");
            error_light_thumbnail.setOnClickListener(null);
        }
    }
}

/*
 * Shows the fault-light history as a grid of rows with up to three entries each, backed by one
 * flat list of detail beans. addBean appends beans and triggers a redraw. getCount and getRowItems
 * split the flat list into rows. getView reuses an ErrorLightViewHolder per row view and hands it
 * that row's beans. ErrorLightViewHolder reads displayOptions and listener directly from this
 * adapter while binding.
 */
package cn.com.quameren.lecheng.carshop.bossbox.light.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.bossbox.light.entity.ErrorLightDetailBean;
import cn.com.quameren.lecheng.carshop.bossbox.light.entity.ErrorLightListBean;

import cn.com.quameren.util.LogUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 故障灯历史查询列表适配器
 */
public class ErrorLightAdapter extends BaseAdapter {

    private final List<ErrorLightDetailBean> items = new ArrayList<ErrorLightDetailBean>();
    private LayoutInflater inflater;
    /**
     * Shows the same background drawable while an image loads, when loading fails and when the URI
     * is empty, and caches images in memory and on disk. Every row shares these options.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.errorlight_item_background).showImageOnFail(R.drawable.errorlight_item_background)
            .showImageForEmptyUri(R.drawable.errorlight_item_background).cacheInMemory(true)
            .cacheOnDisk(true).build();
    /**
     * Read by the holders each time a row is bound, so a listener set later applies only to rows
     * bound after it is set.
     */
    OnItemClickListener listener;

    public ErrorLightAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * 获取每行的数据内容，每行最多三项
     *
     * @param position 行标
     */
    public List<ErrorLightDetailBean> getRowItems(int position) {
        List<ErrorLightDetailBean> errlist = new ArrayList<ErrorLightDetailBean>();
        // Wraps the same backing list rather than copying it, and a new wrapper is made on each
        // call.
        List<ErrorLightDetailBean> lists = Collections.synchronizedList(items);
        for (int i = 0; i < 3; i++) {
            // Row p takes the flat indices 3p to 3p+2 that exist. For example, with 7 items, row 2
            // covers 6, 7 and 8; only index 6 exists, so the row has one bean.
            if (position * 3 + i < lists.size()) {
                errlist.add(lists.get(position * 3 + i));
            }
        }
        return errlist;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void addBean(ErrorLightListBean errorLightListBean) {
        // Null, missing or empty input returns early without calling notifyDataSetChanged.
        if (errorLightListBean == null || errorLightListBean.items == null || errorLightListBean.items.size() == 0) {
            return;
        }
        // Appends to what is already held, with no de-duplication, so adding the same bean twice
        // shows it twice.
        items.addAll(errorLightListBean.items);
        for (ErrorLightDetailBean i : items) {
            LogUtil.log(i);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count is the item count divided by three, rounded up: 7 items give 2 + 1 = 3
        // rows, and 6 items give exactly 2.
        return items.size() / 3 + (items.size() % 3 == 0 ? 0 : 1);
    }

    @Override
    public Object getItem(int i) {
        return getRowItems(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ErrorLightViewHolder holder;
        // A view passed in for reuse already carries its holder as its tag, so the lookups by id
        // in the holder run only for newly inflated views.
        if (convertView == null) {
            // 创建视图
            convertView = inflater
                    .inflate(R.layout.errorlight_item, viewGroup, false);
            holder = new ErrorLightViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ErrorLightViewHolder) convertView.getTag();
        }

        // 设置参数
        holder.bindRow(getRowItems(position));

        return convertView;
    }

}

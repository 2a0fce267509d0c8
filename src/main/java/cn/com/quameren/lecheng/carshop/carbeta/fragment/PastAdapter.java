/*
 * List adapter for past articles that keeps its own list of beans, filled only by update. It
 * answers count, item and id queries from that list and gives the base adapter the single row
 * layout and a ViewHolder factory. Each ViewHolder finds the date, title and image views once and
 * fills them in refreshContent. The image is fetched through the shared ImageLoader instance.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaPastArticleBean;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 过往文章Fragment 适配器
 */
public class PastAdapter extends AbsListAdapter<CarBetaPastArticleBean> {
    /**
     * Only update changes this list; getCount and getItem read it, so a row position is an index
     * into it.
     */
    private final List<CarBetaPastArticleBean> carBetaPastBeans = new ArrayList<CarBetaPastArticleBean>();

    private final ImageLoader imageLoader = ImageLoader.getInstance();

    public PastAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the whole content: the list is cleared and the change announced first, then any new
     * beans are added and announced again; update(null) or an empty list leaves getCount at 0.
     */
    public void update(List<CarBetaPastArticleBean> update) {
        carBetaPastBeans.clear();
        notifyDataSetChanged();

        if (update != null && update.size() > 0) {
            carBetaPastBeans.addAll(update);
            notifyDataSetChanged();
        }
    }


    /********
     * 继承方法
     ********/
    @Override
    public int getCount() {
        return carBetaPastBeans.size();
    }

    @Override
    public CarBetaPastArticleBean getItem(int position) {
        return carBetaPastBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an article across update calls.
        return position;
    }

    @Override
    int getHolderLayoutId(int type) {
        return R.layout.carbeta_past_item;
    }

    @Override
    AbsViewHolder<CarBetaPastArticleBean> createViewHolder(View convertView, int type) {
        return new ViewHolder(convertView, type);
    }

    /********
     * ViewHolder
     ********/
    class ViewHolder extends AbsViewHolder<CarBetaPastArticleBean> {

        TextView date_tv;
        TextView title_tv;
        ImageView icon_iv; // 图标

        public ViewHolder(View convertView, int type) {
            super(convertView, type);

            date_tv = (TextView) convertView.findViewById(R.id.carbeta_past_item_date);
            title_tv = (TextView) convertView.findViewById(R.id.carbeta_past_item_title);
            icon_iv = (ImageView) convertView.findViewById(R.id.carbeta_review_item_icon);
        }

        @Override
        public void refreshContent(CarBetaPastArticleBean carBetaArticleBean) {
            // An empty field is skipped rather than blanked, so the view keeps whatever text or
            // image it already showed.
            if (carBetaArticleBean != null) {
                if (!TextUtils.isEmpty(carBetaArticleBean.created)) {
                    // Concatenating with an empty string turns the CharSequence into a String
                    // before it is set.
                    date_tv.setText("" + carBetaArticleBean.created);
                }

                if (!TextUtils.isEmpty(carBetaArticleBean.articleTitle)) {
                    title_tv.setText(carBetaArticleBean.articleTitle);
                }

                if (!TextUtils.isEmpty(carBetaArticleBean.dailyChart)) {
                    // displayImage loads the URL asynchronously into the ImageView, using the
                    // small display options from MainApplication.
                    imageLoader.displayImage(carBetaArticleBean.dailyChart, icon_iv, MainApplication.optionsSmall);
                }
            }
        }
    }
}

/*
 * Shows the collected articles as rows of a title and a small picture, using one layout whatever
 * the view type. update replaces the whole list. Each row's ViewHolder fills in the title and
 * hands the picture URL to the shared ImageLoader with the app's small-image options.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaArticleBean;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CarBateCollectionAdapter extends AbsListAdapter<CarBetaArticleBean>{

     private List<CarBetaArticleBean> collectedList = new ArrayList<CarBetaArticleBean>();
     private  final ImageLoader imageLoader = ImageLoader.getInstance();

     public CarBateCollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public CarBetaArticleBean getItem(int i) {
        return collectedList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids change whenever update reorders or replaces the
        // list.
        return i;
    }

    public void update(List<CarBetaArticleBean> update) {

        // Clearing and notifying before the size check means update(null) or an empty list leaves
        // zero rows on screen.
        collectedList.clear();
        notifyDataSetChanged();
        if (update != null && update.size() > 0) {
            collectedList.addAll(update);
            notifyDataSetChanged();
        }
    }

    @Override
    int getHolderLayoutId(int type) {
        return R.layout.collection_item_list;
    }

    @Override
    AbsViewHolder<CarBetaArticleBean> createViewHolder(View view, int type) {
        return new ViewHolder(view, type);
    }

    @Override
    public int getCount() {
        return collectedList.size();
    }

    class ViewHolder extends AbsViewHolder<CarBetaArticleBean>{

         TextView collectionTitle;
         ImageView collectionImg;

         /**
          * Looks up both child views once per inflated row, so refreshContent does not search the
          * view tree each time.
          */
         public ViewHolder(View view, int type){
             super(view, type);
             collectionTitle = (TextView) view.findViewById(R.id.collection_title);
             collectionImg = (ImageView) view.findViewById(R.id.collection_list_image);

         }

        @Override
        public void refreshContent(CarBetaArticleBean carBetaArticleBean) {
            if (null != carBetaArticleBean && carBetaArticleBean.articleTitle != null) {
                collectionTitle.setText(carBetaArticleBean.articleTitle);
            }

            if (null != carBetaArticleBean && carBetaArticleBean.articlePic != null) {
                imageLoader.displayImage(carBetaArticleBean.articlePic, collectionImg, MainApplication.optionsSmall);
            }
        }
    }
}

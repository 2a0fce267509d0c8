/*
 * Binds one article row: it finds the title text and image in the row layout, sets the title, and
 * loads the image through the adapter's shared loader with the banner display options.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaArticle;

class ArticleViewHolder extends ViewHolder<CarBetaArticle> {

    final ArticleAdapter parent;

    TextView titleView;

    ImageView imageView;

    public ArticleViewHolder(ArticleAdapter adapter, View view, int viewType) {
        super(view, viewType);
        parent = adapter;
        titleView = (TextView) view.findViewById(R.id.car_beta_article_item_text);
        imageView = (ImageView) view.findViewById(R.id.car_beta_article_imgae);
    }

    @Override
    public void bindItem(CarBetaArticle article) {

        // A null title or image url skips that update and leaves the view's current content as it
        // is.
        if (article != null && article.title != null) {
            titleView.setText(article.title);
        }

        if (article != null && article.imageUrl != null) {
            parent.imageLoader.displayImage(article.imageUrl, imageView, MainApplication.bannerOptions);
        }
    }
}

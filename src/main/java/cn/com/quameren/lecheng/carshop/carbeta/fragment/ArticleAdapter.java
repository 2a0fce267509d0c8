/*
 * Holds the article list for the collection screen and feeds it to ViewHolderAdapter. Every view
 * type gets the same article row layout, and each row is bound by an ArticleViewHolder. What the
 * list shows changes only through setArticles.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.content.Context;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaArticle;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends ViewHolderAdapter {

    private List<CarBetaArticle> articles = new ArrayList<CarBetaArticle>();

    /**
     * Shared by the row holders, which reach it through their parent adapter.
     */
    final ImageLoader imageLoader;

    public ArticleAdapter(Context context) {
        super(context);
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.widget_car_beta_article_item;
    }

    @Override
    protected ViewHolder<CarBetaArticle> createViewHolder(View view, int viewType) {
        return new ArticleViewHolder(this, view, viewType);
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list show
     * only after another call. Null or empty input leaves the list empty.
     */
    public void setArticles(List<CarBetaArticle> list) {
        articles.clear();
        notifyDataSetChanged();

        if (list != null && list.size() > 0) {
            articles.addAll(list);
            notifyDataSetChanged();
        }
    }

    public CarBetaArticle getArticle(int position) {
        return articles.get(position);
    }

    // ************* ListView BaseAdapter methods *************
    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return getArticle(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}

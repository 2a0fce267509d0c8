/*
 * Static helpers that bind one CarBetaHomeBean issue to home-screen views and open its related
 * screens. The three bind…TextItem methods each fill one article slot from a fixed index of
 * homeBean.text, hiding the slot when its image URL or title is empty. hasArticle tells whether an
 * index exists. bindChartAndLabels fills the chart image and label texts, while showDailyFragment
 * and openArticleDetail pass a bean or an article on to a dialog fragment or an activity.
 */
package cn.com.quameren.lecheng.carshop.carbeta;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.carbeta.activity.CarBetaArticleDetailActivity;
import cn.com.quameren.lecheng.carshop.carbeta.fragment.DailyChartDialogFragment;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaArticle;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaHomeBean;

import com.nostra13.universalimageloader.core.ImageLoader;

public class CarBetaHelper {

    public static void showDailyFragment(CarBetaHomeBean homeBean, FragmentManager fm){
        DailyChartDialogFragment dialogFragment=new DailyChartDialogFragment();
        Bundle bundle=new Bundle();
        // The bean goes under the argument key "home_daily", and the same string serves as the
        // fragment's tag in the FragmentManager.
        bundle.putParcelable("home_daily",homeBean);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fm,"home_daily");
    }

    public static void bindFirstTextItem(CarBetaHomeBean homeBean, ImageLoader imageLoader, ViewGroup parent, ImageView articleImg, TextView articleTitleText){
        // homeBean.text needs at least one entry, since get(0) throws on an empty list;
        // hasArticle(homeBean, 0) checks this. The slot is shown only when both the image URL and
        // the title are non-empty.
        if(!TextUtils.isEmpty(homeBean.text.get(0).imageUrl)&&!TextUtils.isEmpty(homeBean.text.get(0).title)){
            parent.setVisibility(View.VISIBLE);
            articleTitleText.setText(homeBean.text.get(0).title);
            imageLoader.displayImage(homeBean.text.get(0).imageUrl,articleImg, MainApplication.bannerOptions);
        }else{
            parent.setVisibility(View.GONE);
        }
    }
    public static void bindChartAndLabels(CarBetaHomeBean homeBean, ImageLoader imageLoader, ImageView chart, TextView charText, TextView labelAdd, TextView newsText,TextView newsTagging){
        if(!TextUtils.isEmpty(homeBean.dailyChart)){
            // The chart uses the avatar display options, unlike the banner options used for
            // article images.
            imageLoader.displayImage(homeBean.dailyChart,chart,MainApplication.avatarOptions);
        }
        // Each field is applied only when non-empty. An empty field leaves the view's earlier
        // text, image and visibility as they were, and nothing here ever hides newsText or
        // newsTagging.
        if(!TextUtils.isEmpty(homeBean.chartText)){
            charText.setText(homeBean.chartText);
        }
        if(!TextUtils.isEmpty(homeBean.labelAdd)){
            labelAdd.setText(homeBean.labelAdd);
        }
        if(!TextUtils.isEmpty(homeBean.newsText)){
            newsText.setVisibility(View.VISIBLE);
            newsText.setText(homeBean.newsText);
        }
        if(!TextUtils.isEmpty(homeBean.newsTagging)){
            newsTagging.setVisibility(View.VISIBLE);
            newsTagging.setText(homeBean.newsTagging);
        }
    }

    public static void openArticleDetail(CarBetaArticle article, Context context){
        Intent intent = new Intent(context, CarBetaArticleDetailActivity.class);
        // The article is stored under the exact key "car_beta_aticle"; any reader of this intent
        // must use that same string.
        intent.putExtra("car_beta_aticle",article);
        context.startActivity(intent);
    }
    public static void bindSecondTextItem(CarBetaHomeBean homeBean, ImageLoader imageLoader, ViewGroup parent, ImageView articleImg, TextView articleTitleText){
        // Same as the first slot but reads index 1, so homeBean.text needs at least two entries.
        if(!TextUtils.isEmpty(homeBean.text.get(1).imageUrl)&&!TextUtils.isEmpty(homeBean.text.get(1).title)){
            parent.setVisibility(View.VISIBLE);
            articleTitleText.setText(homeBean.text.get(1).title);
            imageLoader.displayImage(homeBean.text.get(1).imageUrl,articleImg, MainApplication.bannerOptions);
        }else{
            parent.setVisibility(View.GONE);
        }
    }
    public static void bindThirdTextItem(CarBetaHomeBean homeBean, ImageLoader imageLoader, ViewGroup parent, ImageView articleImg, TextView articleTitleText){
        // Reads index 2, so homeBean.text needs at least three entries.
        if(!TextUtils.isEmpty(homeBean.text.get(2).imageUrl)&&!TextUtils.isEmpty(homeBean.text.get(2).title)){
            parent.setVisibility(View.VISIBLE);
            articleTitleText.setText(homeBean.text.get(2).title);
            imageLoader.displayImage(homeBean.text.get(2).imageUrl,articleImg, MainApplication.bannerOptions);
        }else{
            parent.setVisibility(View.GONE);
        }
    }

    /**
     * Whether the issue holds an article at the index; an issue not loaded yet holds none.
     */
    public static boolean hasArticle(CarBetaHomeBean homeBean, int index){
        // Short-circuit order tests null before size, so a null bean or null list returns false;
        // index 2 needs a size of 3 or more.
        return homeBean != null && homeBean.text != null && homeBean.text.size() > index;
    }
}

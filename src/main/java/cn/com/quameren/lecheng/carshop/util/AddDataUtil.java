/*
 * Static helpers that copy a home-page bean into views the caller supplies, and open the detail
 * screens for it. Text and image fields are applied only when they are non-empty. The large daily
 * image loads with MainApplication.options, and the three article thumbnails load with
 * MainApplication.optionsSmall. The last two helpers hand a bean to a dialog fragment or an
 * activity under a fixed key, and the receiving screen must read that same key.
 */
package cn.com.quameren.lecheng.carshop.util;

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
import cn.com.quameren.lecheng.carshop.carbeta.fragment.CarBetaHomePicDialogFragment;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaArticleBean;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaHomeBean;

import com.nostra13.universalimageloader.core.ImageLoader;

public class AddDataUtil {
    /**
     * Empty fields are skipped, not cleared, so a view keeps its earlier text and visibility. The
     * two short-message views are only ever made visible here, never hidden.
     */
    public static void addData(CarBetaHomeBean carBetaHomeBean, ImageLoader mImageLoader, ImageView home_daily,
            TextView home_daily_chart, TextView home_daily_label, TextView home_short_msg, TextView home_short_msg_label) {
        if (!TextUtils.isEmpty(carBetaHomeBean.dailyChart)) {
            mImageLoader.displayImage(carBetaHomeBean.dailyChart, home_daily, MainApplication.options);
        }
        if (!TextUtils.isEmpty(carBetaHomeBean.chartText)) {
            home_daily_chart.setText(carBetaHomeBean.chartText);
        }
        if (!TextUtils.isEmpty(carBetaHomeBean.labelAdd)) {
            home_daily_label.setText(carBetaHomeBean.labelAdd);
        }
        if (!TextUtils.isEmpty(carBetaHomeBean.newsText)) {
            home_short_msg.setVisibility(View.VISIBLE);
            home_short_msg.setText(carBetaHomeBean.newsText);
        }
        if (!TextUtils.isEmpty(carBetaHomeBean.newsTagging)) {
            home_short_msg_label.setVisibility(View.VISIBLE);
            home_short_msg_label.setText(carBetaHomeBean.newsTagging);
        }
    }

    /**
     * The article row is shown only when both the image URL and the title of entry 0 are
     * non-empty, and is hidden otherwise. The text list must have at least one entry, or get(0)
     * throws.
     */
    public static void setArticle01(CarBetaHomeBean carBetaHomeBean, ImageLoader mImageLoader, ViewGroup home_article_01,
            ImageView home_article_iv_01, TextView home_article_tv_01) {
        if (!TextUtils.isEmpty(carBetaHomeBean.text.get(0).imageUrl)
                && !TextUtils.isEmpty(carBetaHomeBean.text.get(0).title)) {
            home_article_01.setVisibility(View.VISIBLE);
            home_article_tv_01.setText(carBetaHomeBean.text.get(0).title);
            mImageLoader.displayImage(carBetaHomeBean.text.get(0).imageUrl, home_article_iv_01, MainApplication.optionsSmall);
        } else {
            home_article_01.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as setArticle01, applied to entry 1, so the text list needs at least two entries.
     */
    public static void setArticle02(CarBetaHomeBean carBetaHomeBean, ImageLoader mImageLoader, ViewGroup home_article_02,
            ImageView home_article_iv_02, TextView home_article_tv_02) {
        if (!TextUtils.isEmpty(carBetaHomeBean.text.get(1).imageUrl)
                && !TextUtils.isEmpty(carBetaHomeBean.text.get(1).title)) {
            home_article_02.setVisibility(View.VISIBLE);
            home_article_tv_02.setText(carBetaHomeBean.text.get(1).title);
            mImageLoader.displayImage(carBetaHomeBean.text.get(1).imageUrl, home_article_iv_02, MainApplication.optionsSmall);
        } else {
            home_article_02.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule again, applied to entry 2, so the text list needs at least three entries.
     */
    public static void setArticle03(CarBetaHomeBean carBetaHomeBean, ImageLoader mImageLoader, ViewGroup home_article_03,
            ImageView home_article_iv_03, TextView home_article_tv_03) {
        if (!TextUtils.isEmpty(carBetaHomeBean.text.get(2).imageUrl)
                && !TextUtils.isEmpty(carBetaHomeBean.text.get(2).title)) {
            home_article_03.setVisibility(View.VISIBLE);
            home_article_tv_03.setText(carBetaHomeBean.text.get(2).title);
            mImageLoader.displayImage(carBetaHomeBean.text.get(2).imageUrl, home_article_iv_03, MainApplication.optionsSmall);
        } else {
            home_article_03.setVisibility(View.GONE);
        }
    }

    public static void CarBetaHomePicDialog(CarBetaHomeBean carBetaHomeBean, FragmentManager mFragmentManager) {
        // 展示车引力一日大图信息
        CarBetaHomePicDialogFragment home_pic_dialog_fragment = new CarBetaHomePicDialogFragment();
        Bundle bundle = new Bundle();
        // The whole bean is passed as a Parcelable, under the same string that is also used as the
        // fragment tag.
        bundle.putParcelable("home_daily", carBetaHomeBean);
        home_pic_dialog_fragment.setArguments(bundle);
        home_pic_dialog_fragment.show(mFragmentManager, "home_daily");
    }

    public static void CarBetaArticleDetail(CarBetaArticleBean article, Context mContext) {
        // 展示车引力文章详情
        Intent intent = new Intent(mContext,CarBetaArticleDetailActivity.class);
        // The detail activity must read the extra under this exact key, spelled as written here.
        intent.putExtra("car_beta_aticle", article);
        mContext.startActivity(intent);
    }
}

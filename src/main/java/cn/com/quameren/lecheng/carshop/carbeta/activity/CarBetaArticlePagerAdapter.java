/*
 * Feeds a fixed list of CarBetaBaseFragment pages to a ViewPager. The count is the list size, and
 * each position returns the fragment already held in the list, so the caller builds the pages.
 */
package cn.com.quameren.lecheng.carshop.carbeta.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import cn.com.quameren.lecheng.carshop.carbeta.fragment.CarBetaBaseFragment;

import java.util.List;

public class CarBetaArticlePagerAdapter extends FragmentPagerAdapter {

    List<CarBetaBaseFragment> articles;

    public CarBetaArticlePagerAdapter(FragmentManager fm, List<CarBetaBaseFragment> carBetaArticles) {
        super(fm);
        this.articles = carBetaArticles;
    }

    public CarBetaBaseFragment getArticle(int position) {
        return articles.get(position);
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Fragment getItem(int i) {
        return getArticle(i);
    }
}

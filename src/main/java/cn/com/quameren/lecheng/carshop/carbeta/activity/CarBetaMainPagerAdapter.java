/*
 * Backs a fragment pager with a list the caller supplies, where each page position indexes
 * straight into that list, so page order and count follow it.
 */
package cn.com.quameren.lecheng.carshop.carbeta.activity;

import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import cn.com.quameren.lecheng.carshop.carbeta.fragment.AbsCarBetaFragment;

import java.util.List;

public class CarBetaMainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference and not copied.
     */
    List<AbsCarBetaFragment> absCarBetaFragments;

    public CarBetaMainPagerAdapter(FragmentManager fm, List<AbsCarBetaFragment> fragments) {
        super(fm);
        absCarBetaFragments = fragments;
    }

    @Override
    public AbsCarBetaFragment getItem(int position) {
        return absCarBetaFragments.get(position);
    }

    @Override
    public int getCount() {
        return absCarBetaFragments.size();
    }

}

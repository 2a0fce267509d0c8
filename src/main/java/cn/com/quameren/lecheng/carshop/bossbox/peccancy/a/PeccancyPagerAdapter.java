/*
 * Pages a fixed list of PeccancyListFragment instances, one per position. The list is copied at
 * construction, so the page count never changes afterwards, and getItem and getFragment return the
 * same instance for a given position.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.a;

import android.app.Fragment;
import android.app.FragmentManager;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment.PeccancyListFragment;

import java.util.ArrayList;
import java.util.List;

public class PeccancyPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {

    private final List<PeccancyListFragment> fragments = new ArrayList<PeccancyListFragment>();

    public PeccancyPagerAdapter(FragmentManager fm, List<PeccancyListFragment> fragments) {
        super(fm);
        // addAll throws on a null list, so a list must be passed.
        this.fragments.addAll(fragments);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public PeccancyListFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

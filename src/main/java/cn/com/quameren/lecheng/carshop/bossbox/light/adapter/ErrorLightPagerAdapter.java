/*
 * Supplies a ViewPager with a fixed set of ErrorLightFragment pages, one per fault-light category,
 * and uses each fragment's getErrorName as its tab title. The fragment list is copied once at
 * construction and never changes afterwards.
 */
package cn.com.quameren.lecheng.carshop.bossbox.light.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import cn.com.quameren.lecheng.carshop.bossbox.light.fragment.ErrorLightFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障灯历史查询页面适配器
 */
public class ErrorLightPagerAdapter extends FragmentPagerAdapter {

    private final List<ErrorLightFragment> fragments = new ArrayList<ErrorLightFragment>();

    @SuppressWarnings("deprecation")
    public ErrorLightPagerAdapter(FragmentManager fm,
                                  List<ErrorLightFragment> fragments) {
        super(fm);
        // The list is copied, so later changes to the caller's list do not add or remove pages.
        this.fragments.addAll(fragments);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public ErrorLightFragment getFragment(int position) {
        // An index outside 0 to getCount() - 1 throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each page title comes from its fragment rather than from a separate list, so titles stay
        // paired with their pages.
        return fragments.get(position).getErrorName();
    }
}

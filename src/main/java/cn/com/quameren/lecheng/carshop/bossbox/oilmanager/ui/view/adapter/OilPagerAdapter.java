/*
 * Supplies a two-page pager: page 0 is the month fragment and page 1 is the year fragment, and
 * both are created up front in the constructor.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.fragment.OilManagerMonthFragment;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.fragment.OilManagerYearFragment;

import java.util.ArrayList;
import java.util.List;

public class OilPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    public OilPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new OilManagerMonthFragment());
        fragments.add(new OilManagerYearFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A fixed count that matches the two fragments added in the constructor, which getItem
        // serves by index.
        return 2;
    }
}

/*
 * Serves a fixed two-page list to the ViewPager: page 0 is the info form and page 1 the result
 * checklist, both created in the constructor.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.app.Fragment;
import android.app.FragmentManager;

import java.util.ArrayList;

public class InspectionPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    
    public InspectionPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new InspectionInfoFragment());
        fragments.add(new InspectionResultFragment());
    }
    
    @Override
    public int getItemPosition(Object object) {
           // POSITION_NONE tells the ViewPager on every data-set change that no page kept its
           // place, so pages are rebuilt.
           return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}

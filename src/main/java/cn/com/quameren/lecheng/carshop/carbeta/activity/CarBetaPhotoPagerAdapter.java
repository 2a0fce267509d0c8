/*
 * Backs the photo ViewPager with a prebuilt list of CarBetaPhotoViewFragment. The count is the
 * list size, and each position returns the list entry at that index, in the caller's order.
 */
package cn.com.quameren.lecheng.carshop.carbeta.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import cn.com.quameren.lecheng.carshop.carbeta.fragment.CarBetaPhotoViewFragment;

import java.util.List;

public class CarBetaPhotoPagerAdapter extends FragmentPagerAdapter {

    private List<CarBetaPhotoViewFragment> photos;

    public CarBetaPhotoPagerAdapter(FragmentManager fm, List<CarBetaPhotoViewFragment> photos) {
        super(fm);
        this.photos = photos;
    }

    public CarBetaPhotoViewFragment getPhoto(int index) {
        return photos.get(index);
    }

    @Override
    public Fragment getItem(int i) {
        return getPhoto(i);
    }

    @Override
    public int getCount() {
        return photos.size();
    }
}

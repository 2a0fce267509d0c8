/*
 * Main Car Beta screen inside the drawer activity: three tabs (home, past, photo) kept in step
 * with a ViewPager. A swipe fires onPageSelected, which checks the matching radio button. Checking
 * a tab fires onCheckedChanged, which moves the pager and shows the collected button only on the
 * first two tabs. The left title button toggles the drawer, and the right one opens the
 * collected-articles screen. On creation, false is stored through
 * PreferenceStore.setSetCarbetaNewShow.
 */
package cn.com.quameren.lecheng.carshop.carbeta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.fragment.CarBetaBaseFragment;
import cn.com.quameren.lecheng.carshop.carbeta.fragment.CarBetaHomeFragment;
import cn.com.quameren.lecheng.carshop.carbeta.fragment.CarBetaPastFragment;
import cn.com.quameren.lecheng.carshop.carbeta.fragment.CarBetaPhotoFragment;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.MainDrawerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 车潮的主界面
 *
 *
 */
public class CarBetaMainActivity extends MainDrawerActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    ViewPager viewPager;
    ImageView backButton;
    ImageView collectedButton;
    RadioGroup tabGroup;
    /**
     * Radio button ids in page order; entry i must match page i of the list built by onSuccess.
     */
    int[] tabIds = new int[]{R.id.carbeta_home_tab, R.id.carbeta_past_tab, R.id.carbeta_photo_tab};

    /**
     * Builds the three page fragments in the same order as tabIds: home, past, photo.
     */
    private List<CarBetaBaseFragment> onSuccess() {
        List<CarBetaBaseFragment> fragments = new ArrayList<CarBetaBaseFragment>(3);
        fragments.add(new CarBetaHomeFragment());
        fragments.add(new CarBetaPastFragment());
        fragments.add(new CarBetaPhotoFragment());
        return fragments;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Swiping to position 1 checks tabIds[1], the past tab. That fires onCheckedChanged, which
        // sets the pager to the page it is already on.
        tabGroup.check(tabIds[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.carbeta_home_tab:
                viewPager.setCurrentItem(0, true);
                collectedButton.setVisibility(View.VISIBLE);
                break;
            case R.id.carbeta_past_tab:
                viewPager.setCurrentItem(1, true);
                collectedButton.setVisibility(View.VISIBLE);
                break;
            case R.id.carbeta_photo_tab:
                viewPager.setCurrentItem(2, true);
                collectedButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tabbar_left_container:
                toggleLeftDrawer();
                break;
            case R.id.back_tabbar_right_container:
                Intent intent = new Intent(this, CarBetaCollectedArticlesActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's own layout is inflated into the drawer's content frame instead of being set
        // as the content view.
        contentFrame.addView(LayoutInflater.from(context).inflate(R.layout.activity_car_beta_main, null));
        addMenuItem(5);
        removeBottomFrame();
        viewPager = (ViewPager) findViewById(R.id.carbeta_main_view_pager);
        backButton = (ImageView) findViewById(R.id.back_tabbar_left_container);
        backButton.setImageResource(R.drawable.common_default_head_back);
        collectedButton = (ImageView) findViewById(R.id.back_tabbar_right_container);
        tabGroup = (RadioGroup) findViewById(R.id.carbeta_main_tab_group);
        backButton.setOnClickListener(this);
        collectedButton.setOnClickListener(this);
        viewPager.setAdapter(new CarBetaArticlePagerAdapter(getFragmentManager(), onSuccess()));
        viewPager.addOnPageChangeListener(this);
        // every tab has a fragment
        viewPager.setOffscreenPageLimit(2);
        tabGroup.setOnCheckedChangeListener(this);
        PreferenceStore.setSetCarbetaNewShow(MainApplication.appContext, false);
    }
}

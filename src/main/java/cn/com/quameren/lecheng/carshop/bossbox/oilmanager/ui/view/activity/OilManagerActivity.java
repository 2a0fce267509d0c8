/*
 * Hosts a paged screen whose pager opens on index 2 with swiping locked, and unlocks or relocks
 * paging when a save result arrives over the event bus. Page selections are reported by a
 * PageChangeListener that posts events, and the back view routes to back handling. Registration on
 * the default event bus in onCreate is paired with unregistering in onDestroy.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilSaveResult;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.UnScrollableViewPager;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.adapter.OilPagerAdapter;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

import de.greenrobot.event.EventBus;

public class OilManagerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeEnabled(false);
        setContentView(R.layout.activity_oil_diemond);
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        pager = (UnScrollableViewPager) findViewById(R.id.pager);
        pager.setAdapter(new OilPagerAdapter(getFragmentManager()));
        pager.setOnPageChangeListener(pageChangeListener);
        // Scrolling is switched on only long enough to move to index 2, then locked again until a
        // successful save result arrives.
        pager.setCanScroll(true);
        pager.setCurrentItem(2);
        pager.setCanScroll(false);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pager.setOnPageChangeListener(null);
        EventBus.getDefault().unregister(this);
    }

    UnScrollableViewPager pager;
    private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    public void onEventMainThread(OilSaveResult result) {
        //根据结果开启或关闭viewpager翻页
        pager.setCanScroll(result.success);
    }
}

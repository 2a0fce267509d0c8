/*
 * Hosts the yearly-inspection screen. When the base activity calls onSuccess, it inflates the
 * content, sets the title and a right-side clear text, and wires two tab labels to a ViewPager
 * backed by InspectionPagerAdapter. Tab taps move the pager, the right text reloads the checklist
 * on page 1, and an InspectionPageListener watches page changes.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.main.MainFragmentController;
import cn.com.quameren.lecheng.carshop.message.center.ScllorTabView;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleActivity;

public class YearlyInspectionActivity extends BaseTitleActivity implements View.OnClickListener,
        MainFragmentController {
    /**
     * Tab labels indexed by page, so index i matches pager position i.
     */
    TextView[] tabTitles = new TextView[2];
    ScllorTabView tabView;
    private ViewPager viewPager;
    private InspectionPagerAdapter pagerAdapter;
    int currentPage;

    @Override
    public void onSuccess() {
        setSwipeEnabled(false);
        inflateContent(R.layout.yearly_inspection_activity);
        setRightText(R.string.checkclean, false);
        rightText.setOnClickListener(this);
        setTitleText(getString(R.string.vehicle));
        tabTitles[0] = (TextView) findViewById(R.id.tv_tab_1);
        tabTitles[1] = (TextView) findViewById(R.id.tv_tab_2);
        tabView = (ScllorTabView) findViewById(R.id.scroll_tab);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabView.setColors(getResources().getColor(R.color.yearly_inspection_activity), getResources().getColor(
                R.color.yearly_inspection_activity_2));
        tabView.setTabNum(2);
        tabTitles[0].setOnClickListener(this);
        tabTitles[1].setOnClickListener(this);
        pagerAdapter = new InspectionPagerAdapter(getFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new InspectionPageListener(this));
    }

    /**
     * Does nothing: this screen switches pages through the ViewPager, not through this controller
     * call.
     */
    @Override
    public void showFragment(Fragment fragment, boolean bAddToStack, boolean bDelayShow)
    {
    }

    /**
     * Gives the label at currentPage one color and every other label another, so currentPage must
     * already hold the new page index when this runs.
     */
    void updateTabColors() {
        for (int i = 0; i < tabTitles.length; i++) {
            if (i == currentPage) {
                tabTitles[i].setTextColor(getResources().getColor(R.color.yearly_inspection_activity_3));
            } else {
                tabTitles[i].setTextColor(getResources().getColor(R.color.yearly_inspection_activity_4));
            }
        }
    }

    @Override
    public void clearFragments() {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_left:
                onBackPressed();
                break;
            // getItem(1) returns the adapter's stored result fragment, so the cast holds;
            // reloadData clears its checks and flags the next rebuild.
            case R.id.common_right:
                ((InspectionResultFragment)pagerAdapter.getItem(1)).reloadData(true);
                break;
            case R.id.tv_tab_1:
                // Passing true animates the scroll to the chosen page.
                viewPager.setCurrentItem(0,true);
                break;
            case R.id.tv_tab_2:
                viewPager.setCurrentItem(1,true);
                break;
        }
    }
}

/*
 * Shows the fault-light lookup screen. It puts the error-light layout inside a toolbar shell,
 * titles the screen and hides the toolbar's right text. It then builds one ErrorLightFragment per
 * entry of the error_light_types string array and pages them with a ViewPager. Each fragment gets
 * a type number counted from 1 together with the matching name, so the order of the array fixes
 * the numbering. The back button leaves through onBackPressed.
 */
package cn.com.quameren.lecheng.carshop.bossbox.light.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.light.adapter.ErrorLightPagerAdapter;
import cn.com.quameren.lecheng.carshop.bossbox.light.fragment.ErrorLightFragment;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障灯查询界面：每种故障灯一页，页标题为类型名称，类型编号从1起依次对应error_light_types中的名称
 */
public class ErrorLightActivity extends BaseActivity implements View.OnClickListener {
    private ViewGroup contentLayout;
    private ImageButton backButton;
    private TextView titleView;
    private TextView rightView;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolbar_fragment);

        contentLayout = (ViewGroup) findViewById(R.id.content_layout);
        // The layout is inflated into contentLayout and attached to it, so the IDs looked up
        // below, such as error_light_pager, are found from the activity.
        LayoutInflater.from(this).inflate(R.layout.bossbox_error_light_activity, contentLayout);

        backButton = (ImageButton) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(getString(R.string.error_light_name));
        rightView = (TextView) findViewById(R.id.right_text);
        rightView.setVisibility(View.GONE);

        String[] names = getResources().getStringArray(R.array.error_light_types);
        List<ErrorLightFragment> fragments = new ArrayList<ErrorLightFragment>();
        for (int i = 0; i < names.length; i++) {
            // Example: three names give fragments with types "1", "2" and "3"; an empty array
            // gives an adapter with no pages.
            fragments.add(ErrorLightFragment.getInstance(String.valueOf(i + 1), names[i]));
        }
        viewPager = (ViewPager) findViewById(R.id.error_light_pager);
        viewPager.setAdapter(new ErrorLightPagerAdapter(getFragmentManager(), fragments));
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener, so any click here means leave the screen.
        onBackPressed();
    }
}

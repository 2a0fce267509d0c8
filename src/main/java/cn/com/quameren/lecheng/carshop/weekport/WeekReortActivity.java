package cn.com.quameren.lecheng.carshop.weekport;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.base.MainDrawerActivity;

/**
 * 驾驶周报: drawer entry 3. Shows the week report list; a tapped report opens its detail page
 * above it, and back returns to the list. A "title" extra (from a push) replaces the title.
 */
public class WeekReortActivity extends MainDrawerActivity implements View.OnClickListener {

    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFrame.addView(LayoutInflater.from(context).inflate(R.layout.activity_week_reort, null));
        addMenuItem(3);
        removeBottomFrame();
        ImageButton menuButton = (ImageButton) findViewById(R.id.week_report_menu);
        menuButton.setImageResource(R.drawable.common_default_head_back);
        menuButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.week_report_title_text);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        showFragment(new WeekReportListFragment(), false);
    }

    /**
     * Replaces the page in the container; with addToBackStack, back returns to the page before.
     */
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.week_report_container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.week_report_menu) {
            // Over a report's detail the back arrow returns to the list; over the list it opens the drawer.
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
            } else {
                toggleLeftDrawer();
            }
        }
    }
}

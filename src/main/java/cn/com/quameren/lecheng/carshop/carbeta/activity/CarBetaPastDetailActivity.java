/*
 * Hosts CarBetaPastDetailFragment in a single container, with title-bar buttons for going back and
 * for opening the collected articles. onCreate sets the layout and container id, then shows the
 * fragment without back stack or animation. Only after that does it wire both buttons to onClick.
 * showFragment follows the same replace-and-tag steps as the collected-articles screen but expects
 * a CarBetaBaseFragment.
 */
package cn.com.quameren.lecheng.carshop.carbeta.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.fragment.CarBetaBaseFragment;
import cn.com.quameren.lecheng.carshop.carbeta.fragment.CarBetaPastDetailFragment;
import cn.com.quameren.lecheng.carshop.main.MainFragmentController;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

public class CarBetaPastDetailActivity extends BaseActivity implements View.OnClickListener, MainFragmentController {
    private CarBetaBaseFragment currentFragment;
    private ImageView backButton;
    private ImageView collectButton;
    private int containerId;

    @Override
    public void showFragment(Fragment fragment, boolean addToStack, boolean animation) {
        // The cast requires every fragment shown here to be a CarBetaBaseFragment. Its
        // getSimpleName() becomes the tag and the back-stack name.
        currentFragment = (CarBetaBaseFragment) fragment;
        String tag = currentFragment.getSimpleName();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        if (animation) {
            fragmentTransaction.setCustomAnimations(R.animator.build_activity_page_right_in, R.animator.build_activity_page_left_out,
                    R.animator.build_activity_page_left_in, R.animator.build_activity_page_right_out);
        }
        fragmentTransaction.replace(containerId, fragment, tag);
        if (addToStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        // Committed with state loss allowed, so a call made after state is saved does not throw.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void clearFragments() {
        onBackPressed();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tabbar_left_container:
                // Back goes through clearFragments and therefore onBackPressed, so it acts like
                // the system back key.
                clearFragments();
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
        setContentView(R.layout.activity_car_beta_past_detail);
        // Must be set before showFragment below replaces into it.
        containerId = R.id.carbeta_past_detail_container;
        currentFragment = new CarBetaPastDetailFragment();
        showFragment(currentFragment, false, false);
        backButton = (ImageView) findViewById(R.id.back_tabbar_left_container);
        collectButton = (ImageView) findViewById(R.id.back_tabbar_right_container);
        backButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
    }
}

/*
 * Hosts the collected-articles list in a single container, swapping fragments in through
 * MainFragmentController. onCreate sets the layout and container id before the first showFragment
 * call. That call replaces the container with a CarBetaCollectionFragment, with no back stack and
 * no animation.
 */
package cn.com.quameren.lecheng.carshop.carbeta.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.fragment.CarBetaCollectionFragment;
import cn.com.quameren.lecheng.carshop.main.MainFragmentController;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;

/**
 * 车潮我的收藏文章列表
 */
public class CarBetaCollectedArticlesActivity extends BaseActivity implements MainFragmentController {

    private int containerId;
    private BaseTitleFragment currentFragment;

    @Override
    public void showFragment(Fragment fragment, boolean addToStack, boolean animation) {
        // Every fragment passed in must be a BaseTitleFragment, or this cast throws. Its
        // getSimpleName() is used as both the transaction tag and the back-stack name.
        currentFragment = (BaseTitleFragment) fragment;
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
        // commitAllowingStateLoss lets the commit go through even after the activity state is
        // saved, at the cost that the change may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void clearFragments() {
        // Delegates to onBackPressed, so clearing is handled as a single back press.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_collected_articles);
        // Must be set before showFragment, which replaces into this container.
        containerId = R.id.carbeta_collection_container;
        currentFragment = new CarBetaCollectionFragment();
        showFragment(currentFragment, false, false);
    }
}

package cn.com.quameren.lecheng.carshop.main;

import android.app.Fragment;

/**
 * A controller specific for back stack management
 *
 */
public interface MainFragmentController {

    /**
     * addToBackStack and showAnim set how the fragment is shown; each implementation decides what
     * they do.
     */
    void showFragment(Fragment fragment, boolean addToBackStack, boolean showAnim);

    void clearFragments();

}

package cn.com.quameren.lecheng.carshop.main;

import android.app.Fragment;

/**
 * Lets fragments ask their host activity to add a fragment or go back.
 */
public interface IActivityCallback {
    /**
     *  add fragment to activity
     * @param fragment
     * @param isAddBackStack
     */
    public abstract void addFragmentToActivity(android.app.Fragment fragment, boolean isAddBackStack, boolean isFromRight);

    public abstract void back();

}

/*
 * Declares two no-argument callbacks, one for when scrolling starts and one for when it ends.
 */
package cn.com.quameren.lecheng.carshop.main.view;

public interface OnDrawerScrollListener {
    void onScrollStarted();
    void onScrollEnded();
}

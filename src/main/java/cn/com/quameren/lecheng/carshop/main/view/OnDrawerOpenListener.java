/*
 * Declares one no-argument callback, onDrawerOpened, for implementers to receive.
 */
package cn.com.quameren.lecheng.carshop.main.view;

public interface OnDrawerOpenListener {
    void onDrawerOpened();
}

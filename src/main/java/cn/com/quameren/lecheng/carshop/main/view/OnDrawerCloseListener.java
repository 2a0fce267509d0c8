/*
 * Declares one no-argument callback, onDrawerClosed, for implementers to receive.
 */
package cn.com.quameren.lecheng.carshop.main.view;

public interface OnDrawerCloseListener {
    void onDrawerClosed();
}

/*
 * Receives selected and total item counts so the list screen can redraw its progress.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

public interface CheckoutCallback {
    void checked(int selcetCount, int count);
}

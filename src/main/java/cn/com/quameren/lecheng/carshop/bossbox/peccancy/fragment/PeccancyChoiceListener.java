/*
 * Receives the confirm or cancel choice from PeccancyChoiceDialogFragment.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment;

public interface PeccancyChoiceListener {
    void onConfirm();

    void onCancel();
}

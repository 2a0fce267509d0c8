/*
 * Row holder keeping a reference to that list row's checkbox.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.widget.CheckBox;

class ViewHolder {
    CheckBox itemBox;
}

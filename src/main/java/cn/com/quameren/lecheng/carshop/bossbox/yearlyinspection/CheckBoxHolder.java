/*
 * Caches a row's check box on the row view's tag for reuse.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.widget.CheckBox;

class CheckBoxHolder {
    CheckBox checkBox;
}

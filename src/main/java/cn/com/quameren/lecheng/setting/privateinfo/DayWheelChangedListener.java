/*
 * Keeps the day wheel valid when a wheel whose indexes point into picker.fragment.years changes.
 * It rebuilds the day list for the new year and the current month, and keeps the same day label
 * selected. It uses getDaysInMonth, setWheelAdapter and indexOf from picker.fragment, and reads
 * the month as a 0-based wheel index.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import cn.com.quameren.lecheng.setting.privateinfo.wheel.ArrayWheelAdapter;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelChangedListener;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;

class DayWheelChangedListener implements WheelChangedListener {

    final BoughtDatePickerListener picker;
    final WheelView monthWheel, dayWheel;

    DayWheelChangedListener(BoughtDatePickerListener picker, WheelView monthWheel, WheelView dayWheel) {
        this.picker = picker;
        this.monthWheel = monthWheel;
        this.dayWheel = dayWheel;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // 根据不同的年修改对应的月份中的天数
        String[] dayArr_old = picker.fragment.getDaysInMonth(
                Integer.parseInt(picker.fragment.years[oldValue]),
                monthWheel.getCurrentItem() + 1);
        // The day wheel's index still refers to the old year's list, so the label is read from
        // that list, for example "15".
        String old = dayArr_old[dayWheel.getCurrentItem()];
        picker.fragment.setWheelAdapter(dayWheel, new ArrayWheelAdapter(picker.fragment
                .getDaysInMonth(Integer.parseInt(picker.fragment.years[newValue]),
                        monthWheel.getCurrentItem() + 1)));
        // Finds the old label in the new year's list. For February going from 2016 to 2015, "29"
        // is not in the new list, so the result depends on how indexOf handles a missing label.
        int pos = picker.fragment.indexOf(
                picker.fragment.getDaysInMonth(Integer.parseInt(picker.fragment.years[newValue]),
                        monthWheel.getCurrentItem() + 1), old);
        dayWheel.setCurrentItem(pos);

    }
}

/*
 * Attached to the year wheel, so old and new values are year indices. It keeps the chosen day text
 * while the day list is rebuilt for the new year and the current month.
 */
package cn.com.quameren.lecheng.setting.privateinfo.wheel;

import cn.com.quameren.util.NumberFormatUtil;

class MonthWheelListener implements cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelChangedListener {
    final BirthdayPickerDialog dialog;
    @Override
    public void onChanged(cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView wheel, int oldValue, int newValue) {
        // Read from the old year's list, since the day wheel still indexes that list.
        String day = NumberFormatUtil.getDaysOfMonth(Integer.parseInt(dialog.years[oldValue]), dialog.monthWheel.getCurrentItem()+1)[dialog.dayWheel.getCurrentItem()];
        WheelView.setWheelAdapter(dialog.dayWheel, new ArrayWheelAdapter(NumberFormatUtil.getDaysOfMonth(Integer.parseInt(dialog.years[newValue]), dialog.monthWheel.getCurrentItem()+1)));
        // Yields -1 when that day text is absent from the new year's list.
        int index = dialog.indexOf(NumberFormatUtil.getDaysOfMonth(Integer.parseInt(dialog.years[newValue]), dialog.monthWheel.getCurrentItem()+1), day);
        dialog.dayWheel.setCurrentItem(index);
    }

    MonthWheelListener(BirthdayPickerDialog dialog) {
        this.dialog = dialog;
    }
}

/*
 * Attached to the month wheel, so old and new values are month indices, and adding 1 gives month
 * numbers. It keeps the chosen day text while the day list is rebuilt for the new month.
 */
package cn.com.quameren.lecheng.setting.privateinfo.wheel;

import cn.com.quameren.util.NumberFormatUtil;

class YearWheelListener implements cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelChangedListener {
    final BirthdayPickerDialog dialog;
    @Override
    public void onChanged(cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView wheel, int oldValue, int newValue) {
        // Read from the old month's list, which the day wheel still indexes.
        String day = NumberFormatUtil.getDaysOfMonth(Integer.parseInt(dialog.years[dialog.yearWheel.getCurrentItem()]), oldValue + 1)[dialog.dayWheel.getCurrentItem()];
        WheelView.setWheelAdapter(dialog.dayWheel, new ArrayWheelAdapter(NumberFormatUtil.getDaysOfMonth(Integer.parseInt(dialog.years[dialog.yearWheel.getCurrentItem()]), newValue + 1)));
        int index = dialog.indexOf(NumberFormatUtil.getDaysOfMonth(Integer.parseInt(dialog.years[dialog.yearWheel.getCurrentItem()]), newValue + 1), day);
        dialog.dayWheel.setCurrentItem(index);
    }

    YearWheelListener(BirthdayPickerDialog dialog) {
        this.dialog = dialog;
    }
}

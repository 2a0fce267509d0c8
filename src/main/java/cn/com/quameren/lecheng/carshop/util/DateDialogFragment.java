/*
 * Wraps BirthdayPickerDialog so a caller can set the starting date and receive the picked date
 * through a single ISetViewContent callback. setDialogDate forwards the date and its format mode
 * to the parent's setDate. setiSetViewContent registers a listener for each of the parent's two
 * selection callbacks, and both pass the date string unchanged to the same callback.
 */
package cn.com.quameren.lecheng.carshop.util;

import cn.com.quameren.lecheng.setting.privateinfo.wheel.BirthdayPickerDialog;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.DatePickedListener;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.DateSelectedListener;

/**
 * 年月日选择对话框（BirthdayPickerDialog的旧名）；选定的日期交给ISetViewContent。
 */
public class DateDialogFragment extends BirthdayPickerDialog {

    public interface ISetViewContent {
        void setViewContent(String date);
    }

    /**
     * mode为0时日期形如1992-12-12，为1时形如1992年12月12日
     */
    public void setDialogDate(String date, int mode) {
        setDate(date, mode);
    }

    public void setiSetViewContent(final ISetViewContent content) {
        // Both listeners are registered, so the callback fires whichever of the two callbacks the
        // dialog reports; content is captured, so it must be non-null.
        setOnDateSelectedListener(new DateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                content.setViewContent(date);
            }
        });
        setOnChineseDateSelectedListener(new DatePickedListener() {
            @Override
            public void onChineseDateSelected(String date) {
                content.setViewContent(date);
            }
        });
    }
}

/*
 * Shows a dialog of year, month and day wheels for picking a date no later than today, and reports
 * it as text. setDate stores the initial text and the mode before the view exists. onViewCreated
 * then parses that text, fills the wheels and attaches change listeners that rebuild the day
 * wheel. Confirm checks the pick, formats it by mode, calls the matching listener and dismisses;
 * cancel only dismisses.
 */
package cn.com.quameren.lecheng.setting.privateinfo.wheel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseDialogFragment;
import cn.com.quameren.util.NumberFormatUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BirthdayPickerDialog extends BaseDialogFragment {

    private static final String[] MONTHS = {"1", "2", "3", "4", "5", "6", "7",
            "8", "9", "10", "11", "12"};
    private DateSelectedListener dateListener;

    /**
     * An empty value makes onViewCreated use a default for the mode.
     */
    private String initialDate = "";
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    /**
     * mode为0时表示默认的方式，如1992-12-12  mode为1时表示中文表示方式，如1992年12月12日
     */
    private int mode;

    private DatePickedListener chineseDateListener;

    /**
     * Year labels built by createYearAdapter. Confirm and the wheel listeners turn a year-wheel
     * index into a year through this array, so it must be filled before they run.
     */
    String[] years;

    /**
     * One listener serves both buttons and tells them apart by view id.
     */
    View.OnClickListener clickListener = new ConfirmButtonListener(this);

    /**
     * A linear search by equals, so value must be non-null; -1 means not found, and callers pass
     * it straight to setCurrentItem.
     */
    int indexOf(String[] items, String value) {
        for (int i = 0; i < items.length; i++) {
            if (value.equals(items[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 生成年份的列表
     *
     * @param minYear 最小年份
     * @return 年份列表的adapter
     */
    private ArrayWheelAdapter createYearAdapter(int minYear) {
        // Date.getYear counts from 1900. The list runs from minYear to the current year inclusive,
        // so entry i is minYear + i.
        int currentYear = new Date().getYear() + 1900;
        years = new String[currentYear - minYear + 1];
        for (int i = 0; i <= currentYear - minYear; i++) {
            years[i] = String.valueOf(i + minYear);
        }
        return new ArrayWheelAdapter(years);
    }


    //确认键的监听
    void confirm() {
        // Wheel indices are zero-based, so month and day add 1.
        int year = Integer.parseInt(years[yearWheel.getCurrentItem()]); //年的选择
        int month = monthWheel.getCurrentItem() + 1;
        int day = dayWheel.getCurrentItem() + 1;
        // The pick is rejected when its year, then month, then day is later than today's.
        Date now = new Date();
        //若选择的时间在当前时间的后面，则提醒用户并退出不修改
        if (year > now.getYear() + 1900
                || (year == now.getYear() + 1900 && month > now.getMonth() + 1)
                || (year == now.getYear() + 1900 && month == now.getMonth() + 1 && day > now.getDate())) {
            ToastUtil.showToast(getActivity(), getString(R.string.date_confirm_tip));
            return;
        }
        String date;
        switch (mode) {
            case 0:
                // Zero-pads month and day: year 1992, month 3, day 7 gives 1992-03-07.
                date = year + "-" + (month < 10 ? "0" + String.valueOf(month) : String.valueOf(month)) + "-" + (day < 10 ? "0" + String.valueOf(day) : String.valueOf(day));
                if (dateListener != null) {
                    dateListener.onDateSelected(date);
                }
                break;
            case 1:
                // No padding here: the same pick gives 1992年3月7日.
                date = year + "年" + String.valueOf(month) + "月" + String.valueOf(day) + "日";
                if (chineseDateListener != null) {
                    chineseDateListener.onChineseDateSelected(date);
                }
                break;
        }
        // Also runs when mode is neither 0 nor 1, and then no listener is told.
        dismiss();
    }

    //设置Date选择事件
    public void setOnDateSelectedListener(DateSelectedListener dateListener) {
        this.dateListener = dateListener;
    }

    //设置Chinese Date选择事件
    public void setOnChineseDateSelectedListener(DatePickedListener dateListener) {
        this.chineseDateListener = dateListener;
    }

    //设置初始化时间时的mode
    public void setDate(String date, int mode) {
        // Must come before the view is created, since onViewCreated reads both values.
        this.initialDate = date;
        this.mode = mode;
    }

    //退出键的监听
    void cancel() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_wheel_layout, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only the plain-date listener is cleared; the Chinese-date listener stays set.
        dateListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        yearWheel = (WheelView) view.findViewById(R.id.year);
        monthWheel = (WheelView) view.findViewById(R.id.month);
        dayWheel = (WheelView) view.findViewById(R.id.day);



        view.findViewById(R.id.confirm).setOnClickListener(clickListener);
        view.findViewById(R.id.cancel).setOnClickListener(clickListener);

        //对话框创建时根据int mode 选择Date组件布局的初始化方式
        switch (mode) {
            //默认的方式，如1992-12-12
            case 0:
                // With no initial date, mode 0 starts at 1980-01-01 and offers years from 1900.
                if (TextUtils.isEmpty(initialDate))
                    initialDate = "1980-01-01";
                WheelView.setWheelAdapter(yearWheel, createYearAdapter(1900));        //年份初始化为1900年
                yearWheel.setCurrentItem(indexOf(years, initialDate.split("-")[0]));
                WheelView.setWheelAdapter(monthWheel, new ArrayWheelAdapter(MONTHS));
                // A month like 01 loses its leading zero so it matches a MONTHS entry such as 1,
                // while 12 is kept.
                monthWheel.setCurrentItem(indexOf(MONTHS, initialDate.split("-")[1].substring(0, 1).equals("0") ? initialDate.split("-")[1].substring(1, 2) : initialDate.split("-")[1]));
                // The day list depends on the selected year and month, so those wheels must be
                // positioned first.
                WheelView.setWheelAdapter(dayWheel, new ArrayWheelAdapter(NumberFormatUtil.getDaysOfMonth(Integer.parseInt(years[yearWheel.getCurrentItem()]), monthWheel.getCurrentItem() + 1)));
                // The day text loses one leading zero the same way before it is looked up in the
                // new day list.
                dayWheel.setCurrentItem(indexOf(NumberFormatUtil.getDaysOfMonth(Integer.parseInt(years[yearWheel.getCurrentItem()]), monthWheel.getCurrentItem() + 1), initialDate.split("-")[2].substring(0, 1).equals("0") ? initialDate.split("-")[2].substring(1, 2) : initialDate.split("-")[2]));

                break;

            //中文表示日期，如1992年12月12日
            case 1:
                // Mode 1 text is split on 年, 月 and 日; with no initial date it starts at today,
                // with years from 1995.
                DateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                if (TextUtils.isEmpty(initialDate))
                    initialDate = format.format(new Date());
                WheelView.setWheelAdapter(yearWheel, createYearAdapter(1995));        //年份初始化为1995年
                yearWheel.setCurrentItem(indexOf(years, initialDate.split("年")[0]));
                WheelView.setWheelAdapter(monthWheel, new ArrayWheelAdapter(MONTHS));
                monthWheel.setCurrentItem(indexOf(MONTHS, initialDate.split("年")[1].split("月")[0].substring(0, 1).equals("0") ? initialDate.split("年")[1].split("月")[0].substring(1, 2) : initialDate.split("年")[1].split("月")[0]));
                WheelView.setWheelAdapter(dayWheel, new ArrayWheelAdapter(NumberFormatUtil.getDaysOfMonth(Integer.parseInt(years[yearWheel.getCurrentItem()]), monthWheel.getCurrentItem() + 1)));
                dayWheel.setCurrentItem(indexOf(NumberFormatUtil.getDaysOfMonth(Integer.parseInt(years[yearWheel.getCurrentItem()]), monthWheel.getCurrentItem() + 1), initialDate.split("年")[1].split("月")[1].split("日")[0].substring(0, 1).equals("0") ? initialDate.split("年")[1].split("月")[1].split("日")[0].substring(1, 2) : initialDate.split("年")[1].split("月")[1].split("日")[0]));
                break;

        }
        // Added only after the initial positions are set. The listener on each wheel keeps the
        // chosen day text while it rebuilds the day list.
        yearWheel.addChangingListener(new MonthWheelListener(this));
        monthWheel.addChangingListener(new YearWheelListener(this));
    }

}

package cn.com.quameren.lecheng.carshop.personalspace.calendar;

/**
 * interface for date selected event
 */
public interface DateSelectedListener {

    /**
     * Gets the date as "yyyy-m-d" with no zero padding.
     */
    public abstract void onDateSelected(String date);
}

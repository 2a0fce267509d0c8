package cn.com.quameren.lecheng.carshop.personalspace.calendar;

/**
 * interface of month change event
 */
public abstract interface MonthChangeListener {

    /**
     * The listener must call setMonth itself to show the previous month.
     */
    public abstract void onPreviousMonth();

    public abstract void onNextMonth();
}

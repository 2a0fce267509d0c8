package cn.com.quameren.lecheng.carshop.personalspace.calendar;

/**
 * Receives clicks from the previous and next month arrows.
 */
public interface MonthChangeListenr {

	/**
	 * last month button was clicked
	 */
	void LastMonthClicked();
	
	/**
	 * next month button was clicked
	 */
	void nextMonthClicker();
	
}

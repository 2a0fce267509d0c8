/*
 * Receives the adapter's date string for a tapped day with trips.
 */
package cn.com.quameren.lecheng.carshop.personalspace.calendar;

public interface OnDateSelectedListener {

	void OnDateSelected(String date);
}

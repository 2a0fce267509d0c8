/*
 * Told the former list index of a row removed by deletion.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

public interface IDeleteCallback {

	public void onDeleted(int position);

	
}

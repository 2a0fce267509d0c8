/*
 * Callback interface declaring a single back() operation for implementers.
 */
package cn.com.quameren.lecheng.carshop.main;

public interface IMainActivityCallBack {
	
	public void back();
	
}

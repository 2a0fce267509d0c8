/*
 * Hands a chosen text value to the listener through onSelected.
 */
package cn.com.quameren.lecheng.carshop.login.bindcar;

public interface TextCallback {
	void onSelected(String text);
}

/*
 * One-method callback that hands a result string to its receiver.
 */
package cn.com.quameren.lecheng.setting.qrcode;

public interface ResultCallback {
	
	void onResult(String result);

}

/*
 * Lets a caller register the ResultCallback that should receive results.
 */
package cn.com.quameren.lecheng.setting.qrcode;

public interface ResultProvider {
	
	void setResultCallback(ResultCallback resultCallback);

}

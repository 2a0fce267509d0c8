/*
 * Receives the dialog's mode 1 date text, such as 1992年3月7日.
 */
package cn.com.quameren.lecheng.setting.privateinfo.wheel;

public interface DatePickedListener {

    public void onChineseDateSelected(String date);

}

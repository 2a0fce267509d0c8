/*
 * Receives the dialog's mode 0 date text, such as 1992-03-07.
 */
package cn.com.quameren.lecheng.setting.privateinfo.wheel;

public interface DateSelectedListener {
    public void onDateSelected(String date);
}

package cn.com.quameren.lecheng.carshop.util.base;

/**
 * Toast and loading-indicator operations for a view; BaseActivity and BaseFragment each define
 * public methods with these exact signatures.
 */
public interface BaseView {

	void showToast(int strId);

	void showToast(String str);

	void showLoading();

	void hideLoading();
}

/*
 * Callbacks that LoginPresenter uses to report results back to the login screen.
 */
package cn.com.quameren.lecheng.carshop.login.mvp;

public interface LoginView {
    void onSuccess();
    void onError(String msg);

    void showAdvertise(boolean successed);

    void onCodeSent();
}

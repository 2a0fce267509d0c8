/*
 * Shared base for the login screens. It casts the attached activity to LoginHost, binds a
 * LoginPresenter to itself as the view, and stops the presenter's requests when it is destroyed.
 * onError hides the loading state and shows a toast; the other callbacks do nothing unless a
 * subclass overrides them.
 */
package cn.com.quameren.lecheng.carshop.login.mvp;

import android.app.Activity;

import cn.com.quameren.lecheng.carshop.login.LoginHost;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;

/**
 * 登录、注册、找回密码页面的基类
 */
public class BaseLoginFragment extends BaseTitleFragment implements LoginView {

    public LoginPresenter presenter = new LoginPresenter();
    public LoginHost host;
    /**
     * 启动来源：本页面的类名，传给绑定流程
     */
    public String launchFrom = getClass().getName();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host = (LoginHost) activity;
        presenter.setView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.stopRequests();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(String msg) {
        hideLoading();
        ToastUtil.postToast(msg);
    }

    @Override
    public void showAdvertise(boolean successed) {

    }

    @Override
    public void onCodeSent() {

    }
}

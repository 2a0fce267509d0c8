/*
 * Login screen fragment tied to a LoginPresenter. onAttach casts the activity to LoginHost and
 * registers this fragment as the presenter's view. onDestroy stops the presenter's pending
 * requests. Errors hide the loading indicator and show the message as a toast. onSuccess,
 * showAdvertise and onCodeSent are empty here.
 */
package cn.com.quameren.lecheng.carshop.login.mvp;

import android.app.Activity;

import cn.com.quameren.lecheng.carshop.login.LoginHost;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;
import cn.com.quameren.util.LogUtil;

public class LoginFragment extends BaseTitleFragment implements LoginView {

    public LoginPresenter presenter = new LoginPresenter();
    public LoginHost host;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtil.log(simpleName, "onAttach");
        // Throws ClassCastException if the hosting activity does not implement LoginHost.
        host = (LoginHost) activity;
        // Must run before any presenter response arrives, since the presenter's callbacks call the
        // view directly.
        presenter.setView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops every request the presenter has created.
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

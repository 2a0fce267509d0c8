/*
 * Runs login, third-party login, registration, password change, verification codes and the
 * advertisement for a LoginView. Each public action creates its request on first use and reuses it
 * afterwards, passing one of the callbacks built in the constructor; results reach the view
 * through onSuccess, onError, onCodeSent or showAdvertise. Login takes two steps: a successful
 * login or chezhengLogin response starts GetInfoRequest, and its LoginStatusBean is saved to
 * PreferenceStore before onSuccess. setView must be called before responses arrive, because each
 * callback dereferences view.
 */
package cn.com.quameren.lecheng.carshop.login.mvp;

import android.text.TextUtils;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.login.PasswordEncoder;
import cn.com.quameren.lecheng.carshop.login.requests.ChezhengGetPhoneValidateCodeRequest;
import cn.com.quameren.lecheng.carshop.login.requests.ChezhengLoginRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetAdvertiseRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetAdvertiseRequest.AdvertiseBean;
import cn.com.quameren.lecheng.carshop.login.requests.GetInfoRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetLoginRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetModifyPasswordRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetPhoneValidateCodeRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetRegisterRequest;
import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean;
import cn.com.quameren.lecheng.carshop.login.requests.OperateLogRequest;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.DateTimeUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class LoginPresenter {

    /**
     * Null until setView; a callback firing before then throws NullPointerException.
     */
    LoginView view;

    private BaseRequest loginRequest;
    private BaseRequest modifyPasswordRequest;
    private BaseRequest phoneValidateCodeRequest;
    private BaseRequest chezhengPhoneValidateCodeRequest;
    private BaseRequest chezhengLoginRequest;
    private BaseRequest registerRequest;
    private BaseRequest advertiseRequest;
    /**
     * These two are created inside callbacks, not by the public methods.
     */
    BaseRequest operateLogRequest;
    BaseRequest getInfoRequest;

    private ResultCallback loginCallback;
    private ResultCallback modifyPasswordCallback;
    private ResultCallback phoneValidateCallback;
    private ResultCallback registerCallback;
    private ResultCallback<GetAdvertiseRequest.AdvertiseBean> advertiseCallback;
    /**
     * Receives the GetInfoRequest result that loginCallback starts, so it serves both password
     * login and chezhengLogin.
     */
    ResultCallback<LoginStatusBean> chezhengLoginCallback;

    /**
     * Set by register so that registerCallback can log in with the same credentials. The password
     * is kept unencoded and encoded again in login.
     */
    String account, password;

    public LoginPresenter() {
        // Callbacks exist before any request can start, so no request is ever given a null
        // callback field.
        initCallbacks();
    }

    /**
     * Each request is null-checked because only requests whose action was called have been
     * created.
     */
    public void stopRequests() {
        if (loginRequest != null) {
            loginRequest.stop();
        }
        if (operateLogRequest != null) {
            operateLogRequest.stop();
        }
        if (getInfoRequest != null) {
            getInfoRequest.stop();
        }
        if (advertiseRequest != null) {
            advertiseRequest.stop();
        }
        if (modifyPasswordRequest != null) {
            modifyPasswordRequest.stop();
        }
        if (phoneValidateCodeRequest != null) {
            phoneValidateCodeRequest.stop();
        }
        if (chezhengPhoneValidateCodeRequest != null) {
            chezhengPhoneValidateCodeRequest.stop();
        }
        if (chezhengLoginRequest != null) {
            chezhengLoginRequest.stop();
        }
        if (registerRequest != null) {
            registerRequest.stop();
        }
    }

    public void setView(LoginView loginView) {
        this.view = loginView;
    }

    private void initCallbacks() {
        chezhengLoginCallback = new ResultCallback<LoginStatusBean>() {
            @Override
            public void onCallback(LoginStatusBean bean) {
                if (bean.succeed()) {
                    // A successful status is saved first, then the login and auto-login flags are
                    // set with null as the first argument, and the view is told last.
                    PreferenceStore.setLoginStatus(bean);
                    PreferenceStore.setLogin(null, true);
                    PreferenceStore.setAutoLogin(null, true);
                    view.onSuccess();
                } else {
                    view.onError(bean.message);
                }
            }
        };
        loginCallback = new ResultCallback() {
            @Override
            public void onCallback(BaseResponse baseResponse) {
                if (baseResponse.succeed()) {
                    if (getInfoRequest == null) {
                        getInfoRequest = new GetInfoRequest();
                    }
                    // Reuses one GetInfoRequest and passes an empty string as its only parameter.
                    getInfoRequest.startRequest(chezhengLoginCallback, "");
                } else {
                    view.onError(baseResponse.message);
                }
            }
        };
        advertiseCallback = new ResultCallback<AdvertiseBean>() {
            @Override
            public void onCallback(AdvertiseBean bean) {
                if (bean.succeed()) {
                    // The advertisement is only shown when saveAdvertiseIfChanged reports a
                    // change. isLaunching is false, so prepareImage starts the image load and the
                    // view receives false.
                    if (PreferenceStore.saveAdvertiseIfChanged(bean)) {
                        showAdvertise(bean, false);
                    }
                    if (operateLogRequest == null) {
                        operateLogRequest = new OperateLogRequest();
                    }
                    // The operation log is sent after every successful advertisement response,
                    // changed or not. It carries the current date-time and passes null as the
                    // callback.
                    operateLogRequest.startRequest(null, DateTimeUtil.getCurrentDateTime());
                }
            }
        };
        modifyPasswordCallback = new ResultCallback() {
            @Override
            public void onCallback(BaseResponse baseResponse) {
                if (baseResponse.succeed()) {
                    view.onSuccess();
                } else {
                    view.onError(baseResponse.message);
                }
            }
        };
        registerCallback = new ResultCallback() {
            @Override
            public void onCallback(BaseResponse baseResponse) {
                if (baseResponse.succeed()) {
                    // Registration success chains into login with the stored phone number and
                    // password.
                    login(account, password);
                } else {
                    view.onError(baseResponse.message);
                }
            }
        };
        phoneValidateCallback = new ResultCallback() {
            @Override
            public void onCallback(BaseResponse baseResponse) {
                if (baseResponse.succeed()) {
                    view.onCodeSent();
                } else {
                    view.onError(baseResponse.message);
                }
            }
        };
    }

    /**
     * In launching mode, returns true only when a file for url already exists. Otherwise it passes
     * url to im.loadImage with the default options and returns false.
     */
    private boolean prepareImage(String url, boolean isLaunching) {
        ImageLoader im = ImageLoader.getInstance();
        if (isLaunching) {
            // Looks up the disk cache by url and counts only a file that exists.
            File file = im.getDiskCache().get(url);
            if (file != null && file.exists()) {
                return true;
            }
        } else {
            // Starts an asynchronous load with no listener, so completion is not reported here.
            im.loadImage(url, MainApplication.defaultOptions, null);
        }
        return false;
    }

    public void showAdvertise(GetAdvertiseRequest.AdvertiseBean bean, boolean isLaunching) {
        if (null != bean) {
            long currentTime = System.currentTimeMillis();
            // Both bounds are strict. With startTime 1000 and endTime 2000, a current time of 1500
            // passes but 2000 fails. The preview picture must also be non-empty and
            // isAdvertiseShow must return true.
            if (bean.endTime > currentTime && bean.startTime < currentTime &&
                    !TextUtils.isEmpty(bean.previewAndroidPic) && PreferenceStore.isAdvertiseShow(MainApplication.appContext)) {
                // In launching mode this is true only for an already cached image; otherwise it is
                // always false.
                view.showAdvertise(prepareImage(bean.previewAndroidPic, isLaunching));
            } else {
                view.showAdvertise(false);
            }
        } else {
            view.showAdvertise(false);
        }
    }

    public void getChezhengPhoneCode(String phonenum) {
        if (chezhengPhoneValidateCodeRequest == null) {
            chezhengPhoneValidateCodeRequest = new ChezhengGetPhoneValidateCodeRequest();
        }
        // Shares phoneValidateCallback with getPhoneValidateCode, so both report through
        // onCodeSent or onError.
        chezhengPhoneValidateCodeRequest.startRequest(phoneValidateCallback, phonenum);
    }

    public void login(String phonenum, String password) {
        if (loginRequest == null) {
            loginRequest = new GetLoginRequest();
        }
        // The phone number is sent as given and the password goes through PasswordEncoder. A
        // repeat call reuses the same request object.
        loginRequest.startRequest(loginCallback, phonenum, PasswordEncoder.encode(password));
    }

    public void register(String phonenum, String password, String captcha) {
        // Stored before the request starts so that registerCallback can read them when the
        // response arrives.
        this.account = phonenum;
        this.password = password;
        if (registerRequest == null) {
            registerRequest = new GetRegisterRequest();
        }
        registerRequest.startRequest(registerCallback, phonenum, PasswordEncoder.encode(password), captcha);
    }

    public void getAdvertise() {
        if (advertiseRequest == null) {
            advertiseRequest = new GetAdvertiseRequest();
        }
        advertiseRequest.startRequest(advertiseCallback);
    }

    public void chezhengLogin(String openid, String openid_type) {
        if (chezhengLoginRequest == null) {
            chezhengLoginRequest = new ChezhengLoginRequest();
        }
        // Uses loginCallback, so a successful third-party login also continues through
        // GetInfoRequest.
        chezhengLoginRequest.startRequest(loginCallback, openid, openid_type);
    }

    public void modifyPassword(String phonenum, String newPassword, String captcha) {
        if (modifyPasswordRequest == null) {
            modifyPasswordRequest = new GetModifyPasswordRequest();
        }
        // Only the new password is encoded; the captcha and phone number go through unchanged.
        modifyPasswordRequest.startRequest(modifyPasswordCallback, phonenum, PasswordEncoder.encode(newPassword), captcha);
    }

    public void getPhoneValidateCode(String phonenum, String type) {
        if (phoneValidateCodeRequest == null) {
            phoneValidateCodeRequest = new GetPhoneValidateCodeRequest();
        }
        // type is passed through unchanged as the second parameter.
        phoneValidateCodeRequest.startRequest(phoneValidateCallback, phonenum, type);
    }
}

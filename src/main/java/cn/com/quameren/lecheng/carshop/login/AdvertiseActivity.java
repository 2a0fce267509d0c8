/*
 * Splash screen that shows a saved advertise while an automatic login runs, then routes to the
 * main, login or guide screen. onCreate reads the saved advertise and the stored credentials from
 * PreferenceStore, asks the LoginPresenter to show the advertise and to fetch advertise data, and
 * starts a login when a username and password are both stored. showAdvertise posts a delayed
 * message 1 to AdvertiseHandler, onSuccess records that the main screen may be entered, and
 * onError leaves at once. Every exit goes through finish(), which picks the next screen from
 * guideUrl, the stored login flag and canEnterMain.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.guide.LoginAppGuideActivity;
import cn.com.quameren.lecheng.carshop.login.mvp.LoginPresenter;
import cn.com.quameren.lecheng.carshop.login.mvp.LoginView;
import cn.com.quameren.lecheng.carshop.login.requests.GetAdvertiseRequest;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

public class AdvertiseActivity extends BaseActivity implements LoginView {
    /**
     * Set only by onSuccess. If the login has not returned when the timer fires, this is still
     * false and finish() sends the user to LoginActivity.
     */
    private boolean canEnterMain;
    /**
     * Holds PreferenceStore.getVersionName. When it is empty, finish() opens LoginAppGuideActivity
     * instead of the login or main screen.
     */
    private String guideUrl;
    private LoginPresenter presenter = new LoginPresenter();
    private View loadingView;
    GetAdvertiseRequest.AdvertiseBean adBean;
    private View adContainer;
    private ImageView skipButton;
    private ImageView adImageView;

    /**
     * Receives message 1 from the delayed sends in showAdvertise. The skip and link listeners
     * remove that message before they finish.
     */
    Handler handler = new AdvertiseHandler(this);

    @Override
    public void onSuccess() {
        canEnterMain = true;
    }

    @Override
    public void onError(String error) {
        // A failed login ends the splash at once, so finish() can choose MainActivity only if
        // onSuccess had already run.
        hideLoading();
        ToastUtil.postToast(error);
        finish();
    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void showAdvertise(boolean show) {
        if (show) {
            // 显示广告图
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(adBean.previewAndroidPic, adImageView, MainApplication.defaultOptions);
            adContainer.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            skipButton.setOnClickListener(new SkipClickListener(this));
            // waitTime is a millisecond count. An empty value gives 4000, so the advertise stays 4
            // seconds, while "2500" gives 2.5 seconds. The value must be an integer string for
            // Integer.valueOf.
            int duration = TextUtils.isEmpty(adBean.waitTime)? 4000 : Integer.valueOf(adBean.waitTime);
            handler.sendEmptyMessageDelayed(1, duration);
            // The advertise-show flag is cleared only once an advertise has actually been
            // displayed.
            PreferenceStore.setAdvertiseShow(MainApplication.appContext, false);
            adContainer.setOnClickListener(new AdLinkClickListener(this));
        } else {
            // With no advertise, the splash still waits 3 seconds before message 1 triggers
            // finish().
            handler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    @Override
    public void finish() {
        // The timer, a login error and a refreshed advertise can each call finish(); only the
        // first one routes onward.
        if (isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(guideUrl)) {
            // Both conditions must hold for MainActivity: the stored login flag and a login reply
            // received in this session.
            if (PreferenceStore.isLogin(MainApplication.appContext) && canEnterMain) {
                Intent i = new Intent(context, MainActivity.class);
                startActivity(i);
            } else {
                startActivity(new Intent(context, LoginActivity.class));
            }
        } else {
            startActivity(new Intent(context, LoginAppGuideActivity.class));
        }
        super.finish(); // 继续调用父类方法销毁这个activity
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertise);
        presenter.setView(this);
        if ("LC".equals("RY")) {
            findViewById(R.id.splash_logo).setVisibility(View.GONE);
            findViewById(R.id.splash_slogan).setVisibility(View.GONE);
            findViewById(R.id.relative_layout).setBackgroundResource(R.mipmap.app_bg);
        }
        loadingView = findViewById(R.id.splash_anim_container);
        adContainer = findViewById(R.id.advertise_container);
        skipButton = (ImageView) findViewById(R.id.skip_advertise);
        adImageView = (ImageView) findViewById(R.id.advertise_image);
        // Read before the advertise and login steps, because any of them may end in finish(),
        // which depends on it.
        guideUrl = PreferenceStore.getVersionName(context);
        adBean = PreferenceStore.getSavedAdvertise();
        // Hands the saved advertise to the presenter first, then asks the presenter to fetch
        // advertise data, so something can be shown before the network replies.
        presenter.showAdvertise(adBean, true);
        presenter.getAdvertise();
        String token = PreferenceStore.getUsername(context);
        String psd = PreferenceStore.getPassword(context);
        // Auto-login runs only when both stored values are non-empty. Otherwise canEnterMain stays
        // false and finish() routes to login or the guide.
        if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(psd)) {
            presenter.login(token, psd);
        }
    }
}

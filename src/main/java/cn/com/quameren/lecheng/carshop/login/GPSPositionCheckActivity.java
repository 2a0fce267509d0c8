/*
 * Hosts the location-confirmation step of the login flow in one fragment container, starting with
 * GPSPositionCheckFragment and swapping screens through addFragmentToActivity. Hosted fragments
 * reach it through ILoginCallback to register themselves as the current fragment, go back, skip
 * the step, push the vehicle-check screen or finish into MainActivity. It also relays QR scan
 * results: a fragment registers a QrCodeRequestCallBack, and an activity result with code 100 is
 * handed to it as the scanned IMEI.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.base.FatherActivity;
import cn.com.quameren.lecheng.carshop.util.base.FatherFragment;
import cn.com.quameren.lecheng.setting.qrcode.QrCodeResponseCallBack;

import com.umeng.analytics.MobclickAgent;

/**
 * GPS设备的设备安装情况确认,登陆的步骤三，设备安装确认
 */
public class GPSPositionCheckActivity extends FatherActivity implements ILoginCallback,
        QrCodeResponseCallBack {

    protected static final String TAG = "GPSPositionCheckActivity";

    /**
     * Set through setQrCodeRequestCallBack; onActivityResult passes the scanned IMEI string to
     * whichever fragment registered last.
     */
    private QrCodeRequestCallBack mQrCodeRequestCallBack;

    /**
     * Holds the fragment on top, updated both when a fragment is added here and when a fragment
     * reports itself in its onStart.
     */
    private FatherFragment mCurrentShowFragment;

    // Fragment's container resource id.
    private int mFragmentLayoutId;

    // context
    private Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        mFragmentLayoutId = R.id.login_framelayout;
        mCurrentShowFragment = new GPSPositionCheckFragment();
        // The first screen goes in with no back-stack entry and no animation, so a back press from
        // it finishes the activity.
        addFragmentToActivity(mCurrentShowFragment, false, false);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.setDebugMode(true);
        // 更新在线参数
        MobclickAgent.updateOnlineConfig(mContext);
    }

    @Override
    public void addFragmentToActivity(Fragment f, boolean addToStack, boolean isUseAmin) {
        mCurrentShowFragment = (FatherFragment) f;
        String fragmentTag = mCurrentShowFragment.getCurrentFragmentTag();
        FragmentTransaction ft = this.getFragmentManager().beginTransaction();
        if (isUseAmin) {
            // Enter and exit use the slide-left pair, and the slide-right pair plays when the back
            // stack reverses this transaction.
            ft.setCustomAnimations(R.animator.slide_left_in, R.animator.slide_left_out,
                    R.animator.slide_right_in, R.animator.slide_right_out);
        }
        ft.replace(mFragmentLayoutId, f, fragmentTag);
        if (addToStack) {
            // The fragment's own tag names the back-stack entry, so one back press pops exactly
            // this replace.
            ft.addToBackStack(fragmentTag);
        }
        ft.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void back() {
        onBackPressed();
        // Back navigation always plays the slide-right transition.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is consumed; repeats from a held key (repeat count above
        // zero) go to the default handler.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setJump() {
        // Returns result code 20 to the activity that started this one, then closes.
        setResult(20);
        finish();
    }

    @Override
    public void setCarResult(int result) {
        // 打开车型确认界面
        Fragment carDataCheckFragment = new CarDataCheckFragment();
        // The result argument is ignored; the vehicle-check screen is pushed with animation so
        // back returns here.
        addFragmentToActivity(carDataCheckFragment, true, true);
    }

    @Override
    public void setBack() {
        back();
    }

    @Override
    public void checkComplete() {
        // 跳转到主界面
        Intent dIntent = new Intent(this, MainActivity.class);

        startActivity(dIntent);
        // 添加动画
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 100 with data counts as a scan, and its "result" extra becomes the
        // registered callback's IMEI.
        if (resultCode == 100 && data != null) {
            mQrCodeRequestCallBack.setImei(data.getStringExtra("result"));
        }
    }

    @Override
    public void setQrCodeRequestCallBack(QrCodeRequestCallBack qrCodeRequestCallBack) {
        this.mQrCodeRequestCallBack = qrCodeRequestCallBack;
    }

    @Override
    public void setCurrentShowFragment(FatherFragment fragment) {
        mCurrentShowFragment = fragment;
    }

    @Override
    public void setBindStepComplete() {
    }

}

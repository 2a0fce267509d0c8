/*
 * Shows the launch screen and decides where the app goes next. While the screen is up it tries a
 * silent login with the stored username and password, fetches the next advertisement for download,
 * and logs the launch time. A cached, in-date advertisement whose picture is already on disk is
 * shown with a skip button; otherwise the normal logo is shown. When the delay message arrives, or
 * the user skips or taps the advert, finish routes to the guide on a fresh install, to
 * MainActivity once the silent login has finished, or else to LoginActivity.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.guide.LoginAppGuideActivity;
import cn.com.quameren.lecheng.carshop.login.requests.GetAdvertiseRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetInfoRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetLoginRequest;
import cn.com.quameren.lecheng.carshop.login.requests.OperateLogRequest;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.message.center.NormalWebActivity;
import cn.com.quameren.lecheng.carshop.util.CalendarManager;
import cn.com.quameren.lecheng.carshop.util.SpManager;
import cn.com.quameren.lecheng.carshop.util.ToastManager;
import cn.com.quameren.lecheng.carshop.util.base.FatherActivity;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean;
import cn.com.quameren.lecheng.carshop.util.MD5;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class LogoAnimation extends FatherActivity {
    /**
     * 当显示广告是广告等待的时间
     */
    public static final int ADVERTISE_DELAY = 4000;
    /**
     * 正常显示的等待时间
     */
    public static final int NORMAL_DELAY = 3000;
    /**
     * Delay message whose arrival ends the splash by calling finish.
     */
    public static final int NORMAL_START_MSG = 1;
    private View mNormalView;
    private ImageView mAdvitiseImg;
    private View mAdvitieseView;
    /**
     * Stored version name; when it is empty the launch counts as a fresh install, and finish sends
     * the user to the guide.
     */
    private String spfVersionName;
    private GetLoginRequest getLoginRequest = new GetLoginRequest();
    private OperateLogRequest operateLogRequest = new OperateLogRequest();
    private ImageView mJump;
    private ResultCallback mLoginCallback;
    /**
     * Set only by a successful info callback. finish checks it together with the login flag, so
     * MainActivity opens only when the silent login completed before the splash ended.
     */
    private boolean mLoginRequedtReturned = false;
    
    // 获取登录用户信息
    private BaseRequest mInfoRequest = new GetInfoRequest();
    private ResultCallback mInfoCallback;
    
    // 获取广告
    private GetAdvertiseRequest mGetAdvertiseRequest = new GetAdvertiseRequest();
    private ResultCallback mAdvitiseCallback;
    
    ImageLoader loader = ImageLoader.getInstance();
    
    /**
     * Each path that calls finish early removes the pending message first, so the routing in
     * finish does not run a second time when the delay expires.
     */
    Handler mHandler = new Handler() {
        
        @Override
        public void handleMessage(Message msg) {
            
            switch (msg.what) {
                case NORMAL_START_MSG:
                    
                    finish();
                    
                    break;
                
                default:
                    break;
            }
        }
    };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        mSwipeBackLayout.setEnableGesture(false);// 设置此界面不可右滑结束
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.logoanimation);
        if("LC".equals("RY")) {
            findViewById(R.id.lancher_logo).setVisibility(View.GONE);
            findViewById(R.id.lancher_company).setVisibility(View.GONE);
            findViewById(R.id.lacher_background).setBackgroundResource(R.drawable.lancher_logo);
        }
        
        // initCallback must run before any request starts, and it also starts the silent login
        // itself.
        initCallback();
        
        mNormalView = findViewById(R.id.normal_layout);
        mAdvitieseView = findViewById(R.id.advitise_layout);
        mJump = (ImageView) findViewById(R.id.jump);
        mAdvitiseImg = (ImageView) findViewById(R.id.advitise_img);
        
        spfVersionName = SpManager.getCurrentVersionName(mContext);// 读取sp
        // The advert comes from storage, so only a picture fetched on an earlier launch can show
        // now.
        final GetAdvertiseRequest.AdvertiseBean advertiseBean = SpManager.getAdverseBean();
        if(checkShowAdvitise(advertiseBean, true)) {// 显示之前的图片
            mAdvitieseView.setVisibility(View.VISIBLE);
            mNormalView.setVisibility(View.GONE);
            mJump.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    mHandler.removeMessages(NORMAL_START_MSG);
                    finish();
                    
                }
            });
            
            // An empty waitTime falls back to ADVERTISE_DELAY, 4000 ms, while a value such as
            // "5000" is used as milliseconds. A non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            int delay = TextUtils.isEmpty(advertiseBean.waitTime) ? ADVERTISE_DELAY : Integer
                    .valueOf(advertiseBean.waitTime);
            
            mHandler.sendEmptyMessageDelayed(NORMAL_START_MSG, delay);
            
            // Clearing the flag makes checkShowAdvitise reject adverts on later calls until the
            // flag is set again.
            SpManager.setAdveritiseShow(MainApplication.mContext, false);// 不是第一次打开
            
            // 广告的监听
            mAdvitieseView.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // With no link the tap does nothing, and the timer keeps running.
                    if(TextUtils.isEmpty(advertiseBean.link)) {// 没有网址直接返回
                        
                    } else {
                        // The pending message is removed first so finish runs once. finish starts
                        // the next screen, and the link's web page is then started on top of it.
                        mHandler.removeMessages(NORMAL_START_MSG);
                        finish();
                        Intent intent = new Intent(LogoAnimation.this, NormalWebActivity.class);
                        intent.putExtra("EXTRA_URL", advertiseBean.link);
                        startActivity(intent);
                    }
                    
                }
            });
            
        } else {
            // With nothing to show, the normal logo stays for NORMAL_DELAY, 3000 ms.
            mHandler.sendEmptyMessageDelayed(NORMAL_START_MSG, NORMAL_DELAY);
        }
        // The advert is fetched whether or not one was shown; its result is only downloaded for a
        // later launch.
        mGetAdvertiseRequest.startRequest(mAdvitiseCallback);
        
        // The launch-time log is sent with no callback.
        operateLogRequest.startRequest(null, CalendarManager.getSystemTime());
        
    }
    
    private void initCallback() {
        
        mAdvitiseCallback = new ResultCallback<GetAdvertiseRequest.AdvertiseBean>() {
            
            @Override
            public void onCallback(GetAdvertiseRequest.AdvertiseBean advertiseBean) {
                
                // A fetched advert is downloaded only after it has been saved. Passing false only
                // prefetches the picture, and it still needs the show flag and the time window.
                if(advertiseBean.succeed()) { // 获取广告
                    if(SpManager.saveAdverseJson(advertiseBean)) {// 保存成功

                        checkShowAdvitise(advertiseBean, false);// 仅仅下载(初次打开没有图片,第二次以及之后才有)
                    }
                }
                
            }
        };
        mLoginCallback = new ResultCallback<BaseResponse>() {
            
            @Override
            public void onCallback(BaseResponse obdResponseWrapper) {
                
                if(obdResponseWrapper.succeed()) {
                    // Only success goes on to the info request. A failure leaves
                    // mLoginRequedtReturned false, so finish goes to LoginActivity.
                    mInfoRequest.startRequest(mInfoCallback, "");
                    
                } else {
                    ToastManager.show(mContext, obdResponseWrapper.getMessage().trim());
                }
            }
        };
        mInfoCallback = new ResultCallback<LoginStatusBean>() {
            
            @Override
            public void onCallback(LoginStatusBean loginStatusBean) {
                
                // A failed info step changes nothing, so the splash still ends on LoginActivity.
                if(loginStatusBean.succeed()) {
                    setLoginInfoData(loginStatusBean);
                    SpManager.setIsLogin(mContext, true);
                    SpManager.setAutoLogin(mContext, true);
                    mLoginRequedtReturned = true;
                    
                }
            }
        };
        
        String userName = SpManager.getUserName(mContext);
        String pwd = SpManager.getPassword(mContext);
        // The silent login runs only when both username and password are stored.
        if(!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(pwd)) {
            sendLoginRequest(userName, pwd);
        }
    }
    
    void sendLoginRequest(String account, String pw) {
        // The stored password is hashed with MD5 before sending, the same as on the login screen.
        getLoginRequest.startRequest(mLoginCallback, account, MD5.md5(pw));
        
    }
    
    @Override
    public void finish() {
        // Example: the version name is stored and the login flag is true, but the info callback is
        // not back when the delay ends. mLoginRequedtReturned is then false, so LoginActivity
        // opens.
        if(!TextUtils.isEmpty(spfVersionName)) {
            if(SpManager.getIsLogin(MainApplication.mContext) && mLoginRequedtReturned) {// 在静默登陆
                startActivity(new Intent(mContext, MainActivity.class));

            } else {
                startActivity(new Intent(mContext, LoginActivity.class));

            }
        } else {// 新安装
            startActivity(new Intent(mContext, LoginAppGuideActivity.class));
        }
        
        // The next screen is started before this one closes.
        super.finish();
    }
    
    /**
     * @Description 是否显示推广界面
     * @param show true为展示
     */
    private boolean checkShowAdvitise(GetAdvertiseRequest.AdvertiseBean advertiseBean, boolean show) {
        // All four conditions must hold: a stored advert, the current time strictly between
        // startTime and endTime, a non-empty preview picture, and the show flag still set.
        if(advertiseBean != null) {
            
            long currentTimeMillis = System.currentTimeMillis();
            if(advertiseBean.endTime > currentTimeMillis && advertiseBean.startTime < currentTimeMillis// 时间内
                    && !TextUtils.isEmpty(advertiseBean.previewAndroidPic)// 图片不为空
                    && SpManager.getAdveritiseShow(MainApplication.mContext)) {// 是第一次进入
                return loadAndShowPicture(advertiseBean.previewAndroidPic, show);
            }
        }
        return false;
    }
    
    /**
     * show为true时从磁盘缓存显示图片，否则仅下载图片
     */
    private boolean loadAndShowPicture(String url, boolean show) {
        
        // With show true the picture is displayed only if the disk cache already holds it, so an
        // advert not yet downloaded falls back to the normal screen. With show false the picture
        // is only loaded, with no listener, and false is returned.
        if(show) {
            File f = loader.getDiskCache().get(url);
            if(f != null && f.exists()) {
                loader.displayImage(url, mAdvitiseImg, MainApplication.ImageOptions);
                return true;
            }
        } else {
            loader.loadImage(url, MainApplication.ImageOptions, null);
            
        }
        return false;
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending message keeps finish from running after destruction, and the login,
        // log and info requests are stopped as well.
        mHandler.removeMessages(NORMAL_START_MSG);
        getLoginRequest.stop();
        operateLogRequest.stop();
        mInfoRequest.stop();
    }
    
    private void setLoginInfoData(LoginStatusBean result) {
        SpManager.setInstance(result);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 20 from a child activity opens MainActivity and calls finish. That is the
        // overridden finish, so it also starts its own next screen.
        if(resultCode == 20) {// 登陆
            startActivity(new Intent(mContext, MainActivity.class));
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
            finish();
        }
    }
}

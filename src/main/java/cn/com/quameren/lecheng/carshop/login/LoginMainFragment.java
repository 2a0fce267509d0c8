/*
 * Runs the account-and-password login screen. After the view is ready it fills the fields from
 * stored credentials, and it logs in at once when auto-login is on and a password is stored. A
 * login goes in two steps. GetLoginRequest is sent with the MD5 of the password, and on success
 * GetInfoRequest follows, whose callback stores the user data and login flags and opens
 * MainActivity. Other controls skip login, clear the username, or open the protocol,
 * forgot-password, register and second login screens through the host's ILoginCallback.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.requests.GetInfoRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetLoginRequest;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.RegUtil;
import cn.com.quameren.lecheng.carshop.util.SpManager;
import cn.com.quameren.lecheng.carshop.util.ToastManager;
import cn.com.quameren.lecheng.carshop.util.base.FatherFragment;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean;
import cn.com.quameren.lecheng.carshop.util.MD5;

/**
 * 登录主界面
 */
public class LoginMainFragment extends FatherFragment implements View.OnClickListener{
    
    private final static String TAG = "LoginMainFragment";
    /**
     * Host activity cast in onAttach; it is used to push fragments and to report which fragment is
     * shown.
     */
    private ILoginCallback mCallback;
    
    private Button mLoginBtn;
    private Button mChezhengLoginButton;
    
    private EditText mUserNameEdit;
    private EditText mPwdEdit;
    
    private ImageButton userNameCleanImage;
    private TextView protocolText;
    
    //登录相关
    private BaseRequest mLoginRequest = new GetLoginRequest();
    /**
     * Handles the first login step; it is built in init, so it stays null until onActivityCreated
     * has run.
     */
    private ResultCallback mLoginCallback;
    
    //获取登录用户信息
    private BaseRequest mInfoRequest = new GetInfoRequest();
    /**
     * Handles the user-info step that follows a successful login.
     */
    private ResultCallback mInfoCallback;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger.d(TAG, "onAttach");
        // Throws ClassCastException if the host activity does not implement ILoginCallback.
        mCallback = (ILoginCallback) activity;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here. The layout must exist before init and setEvent look up views, and
        // setEvent fills the password field from storage before the auto-login check below reads
        // it.
        setLayout(R.layout.login_main);
        init();
        setEvent();
        
        // Auto-login fires only when the stored flag is set and the restored password is
        // non-empty; otherwise the user must press the login button.
        if(SpManager.getAutoLogin(mContext)){
        String pw = mPwdEdit.getText().toString();
        if(!TextUtils.isEmpty(pw)){
            userLogin();
        }}
        
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Runs after onActivityCreated and on each return to the screen. When a username is stored
        // it refills both fields, and an empty stored password clears the password field.
        if(SpManager.getUserName(mContext) != null){
            mUserNameEdit.setText(SpManager.getUserName(mContext));
            String password = SpManager.getPassword(mContext);
            if(TextUtils.isEmpty(password)){
                mPwdEdit.setText("");
            }else{
                mPwdEdit.setText(password);
            }
        }
    }
    
    @Override
    public void onStart() {
    	super.onStart();
    	mCallback.setCurrentShowFragment(this);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Stops whichever requests are current; mLoginRequest is replaced on each send, so only
        // the latest login request is stopped.
        mLoginRequest.stop();
        mInfoRequest.stop();
    }
    
    private void init() {
        
        mBackButton.setVisibility(View.GONE);
        mTitle.setText(mContext.getResources().getString(R.string.login_title));
        mRightTitle.setText(mContext.getResources().getString(R.string.login_title_right));
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                
                // Skipping login clears the login flag, opens MainActivity with fromLogin set to
                // true, and closes the login activity.
                SpManager.setIsLogin(mContext, false);
                startActivity(new Intent(mContext, MainActivity.class).putExtra(
                                "fromLogin", true));
                getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                getActivity().finish();
            }
        });
        
        mInfoCallback = new ResultCallback<LoginStatusBean>() {
            
            @Override
            public void onCallback(LoginStatusBean loginStatusBean) {
                // The progress shown in sendLoginRequest is hidden here on both outcomes of the
                // info step.
                hideProgress();
                
                if(loginStatusBean.succeed()) {
                    
                    ToastManager.show(mContext, "登录成功");
                    // On success the user data is kept through SpManager, the login and auto-login
                    // flags are set, and the login mode is recorded as 1. The auto-login flag is
                    // what lets this screen log in by itself next time.
                    SpManager.setInstance(loginStatusBean);
                    SpManager.setIsLogin(mContext, true);
                    SpManager.setAutoLogin(mContext, true);
                    SpManager.setLoginMod(mContext, 1);
                    setNewNext();
                } else {
                    // A failed info step shows the trimmed server message and stays on this
                    // screen.
                    ToastManager.show(mContext,loginStatusBean.getMessage().trim());
                }
                
            }
        };
        
        mLoginCallback = new ResultCallback<BaseResponse>() {
            
            @Override
            public void onCallback(BaseResponse obdResponseWrapper) {
                // Only a successful login starts the info request. The trimmed field values are
                // saved at the same time, so they can refill the form and drive later auto-login.
                if(obdResponseWrapper.succeed()) {
                    mInfoRequest.startRequest(mInfoCallback, "");
                    SpManager.saveUserName(mContext,TextUtils.isEmpty(mUserNameEdit.getText()) ? "" : mUserNameEdit.getText().toString().trim());
                    SpManager.savePassword(mContext,TextUtils.isEmpty(mPwdEdit.getText()) ? "" : mPwdEdit.getText().toString().trim());
                } else {
                    // On failure the progress is hidden here, because no info request will follow
                    // to hide it.
                    ToastManager.show(mContext,obdResponseWrapper.getMessage().trim());
                    hideProgress();
                }
                
            }
        };
    }
    
    private void setNewNext() {
        // isAdded keeps the code from starting an activity after the fragment has left its
        // activity, when getActivity would be null.
        if(isAdded()) {
            startActivity(new Intent(mContext, MainActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_left_in,
                            R.anim.slide_left_out);
            getActivity().finish();
        }
    }
    private void setEvent() {
        mUserNameEdit = (EditText)mBodyView.findViewById(R.id.login_main_username);
        
        userNameCleanImage = (ImageButton)mBodyView.findViewById(R.id.login_main_userimg);
        userNameCleanImage.setOnClickListener(this);
        // The watcher toggles the clear button as the username changes, including when setText
        // below fills the field.
        mUserNameEdit.addTextChangedListener(new TxWatcher(mUserNameEdit, userNameCleanImage));
        mPwdEdit = (EditText)mBodyView.findViewById(R.id.login_main_password);
        // Fields are filled from storage here, and onResume refills them again afterwards.
        mUserNameEdit.setText(SpManager.getUserName(mContext));
        mPwdEdit.setText(SpManager.getPassword(mContext));
        TextView regLayout = (TextView)mBodyView.findViewById(R.id.login_main_register_relayout);
        regLayout.setOnClickListener(this);
        mLoginBtn = (Button)mBodyView.findViewById(R.id.login_main_loginbtn);
        mLoginBtn.setOnClickListener(this);
        
        mChezhengLoginButton = (Button)mBodyView.findViewById(R.id.login_chezheng_loginbtn);
        
        if ("LC".equals("LC")) {
            mChezhengLoginButton.setOnClickListener(this);
        } else {
            mChezhengLoginButton.setVisibility(View.GONE);
        }
        
        TextView forgetPwd = (TextView) mBodyView.findViewById(R.id.login_main_forget_password);
        forgetPwd.setOnClickListener(this);
        
        protocolText = (TextView) mBodyView.findViewById(R.id.protocol_text);
        protocolText.setOnClickListener(this);
        
    }
    
    /**
     * 登录时的用户名和密码检查
     */
    private boolean checkAccountAndPw(String account, String pw){
        // Checks run in order, and only the first failing one shows a toast: empty account, then
        // empty password, then the pattern of six to sixteen word characters. For example, abc12
        // has five characters and is rejected.
        boolean isValid = false;
        if(TextUtils.isEmpty(account)){
            ToastManager.show(mContext, R.string.login_alert_username_null);
        }else if(TextUtils.isEmpty(pw)){
            ToastManager.show(mContext, "密码不能为空");
        }else if(!RegUtil.validatePassword(pw, "\\w{6,16}")){
            ToastManager.show(mContext, "密码为6-16位数字、字母或下划线组成");
        }else{
            isValid = true;
        }
        
        return isValid;
    }
    
    void sendLoginRequest(String account, String pw){
        // Does nothing once the fragment is detached.
        if(isAdded()){
            showProgress();
            // A fresh request object is made for each attempt, and it becomes the one onPause
            // stops.
            mLoginRequest = new GetLoginRequest();
            //客户端需要MD5处理
            mLoginRequest.startRequest(mLoginCallback, account, MD5.md5(pw));
        }
    }
    
    /**
     * 用户登录
     */
    private void userLogin(){
        String account = mUserNameEdit.getText().toString();
        String pw = mPwdEdit.getText().toString();
        
        // The request is sent only when both inputs pass the checks.
        if(checkAccountAndPw(account, pw)){
            sendLoginRequest(account, pw);
        }
    }
    
    
    public void hideSystemKeyBoard(Context mcontext){ 
        // Hides the soft keyboard for the windows of both input fields, using the given context to
        // get the input method service.
        InputMethodManager imm = (InputMethodManager)mcontext 
        .getSystemService(Context.INPUT_METHOD_SERVICE); 
        imm.hideSoftInputFromWindow(mUserNameEdit.getWindowToken(), 0); 
         imm.hideSoftInputFromWindow(mPwdEdit.getWindowToken(),0); 
         
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_main_userimg:
                // Clearing the username also hides the clear button directly.
                mUserNameEdit.setText("");
                userNameCleanImage.setVisibility(View.INVISIBLE);
                break;
            case R.id.login_main_loginbtn:
                // The keyboard is hidden before validation, so any toast is not covered.
                hideSystemKeyBoard(mContext);
                userLogin();
                break;
            
            case R.id.protocol_text:
                getActivity().startActivity(new Intent(getActivity(), ProtocolActivity.class));
                break;
            case R.id.login_main_forget_password: {
                // Forgot password opens as a fragment pushed through the host.
                FatherFragment mFragment = new FindPasswordFragment();
                mCallback.addFragmentToActivity(mFragment, true, true);
            }
                
                break;
            case R.id.login_main_register_relayout:
                //跳转到注册页面
                Intent regIntent = new Intent(mContext,RegisterActivity.class);
                // Started on the activity with request code 100, so the result goes to the
                // activity rather than to this fragment.
                getActivity().startActivityForResult(regIntent, 100);
                getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                break;
            case R.id.login_chezheng_loginbtn:
                hideSystemKeyBoard(mContext);
                // Hides the keyboard, then pushes the second login screen as a fragment through
                // the host.
                ChezhengLoginMainFragment mChezhengFragment = new ChezhengLoginMainFragment();
                mCallback.addFragmentToActivity(mChezhengFragment, true, true);
                break;
            default:
                break;
        }
    }
    
    // 输入框内容改变事件,x图片显示/隐藏
    class TxWatcher implements TextWatcher {
        
        /**
         * Clear button whose visibility this watcher drives.
         */
        ImageButton mCleanImage;
        EditText editText;
        /**
         * Sequence captured in beforeTextChanged and read in onTextChanged to decide the button's
         * visibility.
         */
        CharSequence charSequence;
        
        public TxWatcher(EditText et, ImageButton cleanImage) {
            this.editText = et;
            this.mCleanImage = cleanImage;
        }
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Visibility follows the captured sequence rather than s, and a null or empty sequence
            // hides the button.
            if (this.charSequence != null && this.charSequence.length() > 0) {
                mCleanImage.setVisibility(View.VISIBLE);
            } else {
                mCleanImage.setVisibility(View.INVISIBLE);
            }
            
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.charSequence = s;// 实时记录输入的字符
            
        }
        
        @Override
        public void afterTextChanged(Editable s) {
        }
        
    }
}

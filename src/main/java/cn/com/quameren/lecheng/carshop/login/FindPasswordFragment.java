/*
 * Runs password recovery in two steps on one screen. The user enters a phone number and requests
 * an SMS code tagged "findpwd". Once the code is sent, the phone layout is swapped for one holding
 * the new password, the code, a resend button and submit. Submitting validates the password, then
 * sends the stored number, the MD5 of the new password and the code; success asks the host to go
 * back. mIsLockScreen records that the swap happened so onResume can reapply it, and a
 * java.util.Timer drives the resend countdown by posting to a Handler.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.requests.GetModifyPasswordRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetPhoneValidateCodeRequest;
import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.RegUtil;
import cn.com.quameren.lecheng.carshop.util.ToastManager;
import cn.com.quameren.lecheng.carshop.util.base.FatherFragment;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.MD5;

import java.util.Timer;
import java.util.TimerTask;

public class FindPasswordFragment extends FatherFragment {
	private static final String TAG = "FindPasswordFragment";

	private EditText mGetPhoneNumberEdit ;
	private EditText mNewPwdEdit ;
	private EditText mGetValiCodeEdit ;
	
	private Button mFindCodeBtn ;
	private Button mSendCodeBtn ;
	private Button submitBtn ;
	
	private String mMobile ;
	private LinearLayout mGetValiCodeLayout ;
	private LinearLayout mModifyPwdLayout ;
	/**
	 * True when the latest code request came from the resend button. changeView then neither swaps
	 * layouts nor starts a second countdown.
	 */
	private boolean mIsVisiblePhoneLayout = false;
	/**
	 * Set once the first code is sent. onResume reads it to keep the second step shown.
	 */
	private boolean mIsLockScreen = false;
	
	private ILoginCallback mCallback;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Logger.d(TAG, "onAttach") ;
		// The host is cast here, so a host that does not implement ILoginCallback fails at attach.
		mCallback = (ILoginCallback)activity ;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setLayout(R.layout.login_find_password);
		init() ;
		setEvent() ;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reapplies the second-step layout on resume once a code has been sent.
		if (mIsLockScreen){
			mGetValiCodeLayout.setVisibility(View.GONE);
			mModifyPwdLayout.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Stops both requests whenever the screen leaves the foreground.
		getModifyPasswordRequest.stop();
		getPhoneValidateCodeRequest.stop() ;
	}
	
	private GetModifyPasswordRequest getModifyPasswordRequest = new GetModifyPasswordRequest() ;
	private GetPhoneValidateCodeRequest getPhoneValidateCodeRequest = new GetPhoneValidateCodeRequest() ;
	private ResultCallback mPhoneValidateCodeCallback,mSubmitNewPwdCallback ;
	
	void getValiCodeRequest(String mobile){
		showProgress() ;
		// Every code request from this screen passes the "findpwd" tag.
		getPhoneValidateCodeRequest.startRequest(mPhoneValidateCodeCallback, mobile, "findpwd") ;
	}
	
	void getNewPwdRequest(String newPwd,String code) {
		showProgress() ;
		// Uses mMobile from the first step rather than any field, and sends only the MD5 digest of
		// the new password.
		getModifyPasswordRequest.startRequest(mSubmitNewPwdCallback, mMobile, MD5.md5(newPwd), code);
	}
	
	
	public void hideSystemKeyBoard(Context mcontext){
		InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mGetPhoneNumberEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(mNewPwdEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(mGetValiCodeEdit.getWindowToken(), 0);
	}
	
	private void init(){
		mTitle.setText(mContext.getResources().getString(R.string.login_findout_password));
		mRightTitle.setVisibility(View.GONE) ;
		mBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back goes through mCallBack, which is not the mCallback field set in onAttach.
				mCallBack.back() ;
				hideSystemKeyBoard(mContext);
			}
		}) ;
		// 获取短信验证码的回调
		mPhoneValidateCodeCallback = new ResultCallback<BaseResponse>() {
			@Override
			public void onCallback(BaseResponse response) {
				hideProgress() ;
				if (response.succeed()){
					ToastManager.show(mContext, mContext.getResources().getString(R.string.login_alert_validatecode_send_success) + mMobile) ;
					// changeView switches the layout only for the first request, not for a resend.
					changeView() ;
				} else {
					ToastManager.show(mContext, response.getMessage().trim()) ;
				}
			}
		} ;
		// 提交新密码的回调
		mSubmitNewPwdCallback = new ResultCallback<BaseResponse>() {
			@Override
			public void onCallback(BaseResponse response) {
				hideProgress() ;
				if (response.succeed()){
					ToastManager.show(mContext, "密码修改成功") ;
					// Success returns through the host's setBack. A failure shows the message
					// untrimmed, unlike the code callback.
					mCallback.setBack();
				} else {
					ToastManager.show(mContext, response.getMessage()) ;
				}
			}
		};
		
	}
	
	private void changeView(){
		// Runs only for a first request. It marks the swap for onResume, switches layouts and
		// starts the countdown.
		if (!mIsVisiblePhoneLayout){
			mIsLockScreen = true;
			mGetValiCodeLayout.setVisibility(View.GONE);
			mModifyPwdLayout.setVisibility(View.VISIBLE);
			changeValidBtnState() ;
		}
	}
	
	private void setEvent(){
		mGetValiCodeLayout = (LinearLayout) mBodyView.findViewById(R.id.login_find_password_getcode_linelayout);
		mModifyPwdLayout = (LinearLayout) mBodyView.findViewById(R.id.login_modify_newpwd_linelayout);
		
		mGetPhoneNumberEdit = (EditText) mBodyView.findViewById(R.id.login_find_password_phone);
		mFindCodeBtn = (Button) mBodyView.findViewById(R.id.login_findpwd_getcode_btn) ;
		mFindCodeBtn.setOnClickListener(onClickListener) ;
		mNewPwdEdit = (EditText) mBodyView.findViewById(R.id.login_find_newpassword);
		mGetValiCodeEdit = (EditText) mBodyView.findViewById(R.id.login_find_pwd_sms_code);
		mSendCodeBtn = (Button) mBodyView.findViewById(R.id.login_find_pwd_getcode_btn) ;
		mSendCodeBtn.setOnClickListener(onClickListener) ;
		submitBtn = (Button) mBodyView.findViewById(R.id.login_find_changepwd_submit) ;
		submitBtn.setOnClickListener(onClickListener) ; 
	}
	
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			final int id = v.getId() ;
			switch (id) {
			case R.id.login_findpwd_getcode_btn:
				getValidCode(false) ;
				break;
			case R.id.login_find_pwd_getcode_btn:
				getValidCode(true) ;
				break ;
			case R.id.login_find_changepwd_submit:
				submitNewPW() ;
				break ;
			}
		}
	};
	
	private boolean checkPassword(String pw,final String valcode){
		boolean isValid = false ;
		// Only the first failure is toasted: an empty password, then an empty code, then the
		// \w{6,16} pattern, which the toast describes as 6–16 letters, digits or underscores.
		if (TextUtils.isEmpty(pw)){
			ToastManager.show(mContext, "密码不能为空") ;
		} else if (TextUtils.isEmpty(valcode)){
			ToastManager.show(mContext, "验证码不能为空") ;
		} else if(!RegUtil.validatePassword(pw, "\\w{6,16}")){
			ToastManager.show(mContext, "密码为6-16位数字、字母或下划线组成") ;
		} else {
			isValid = true ;
		}
		
		return isValid ;
	}
	
	private void submitNewPW(){
		final String pw = mNewPwdEdit.getText().toString() ;
		final String valcode = mGetValiCodeEdit.getText().toString() ;
		if (checkPassword(pw,valcode)){
			getNewPwdRequest(pw,valcode) ;
		}
	}
	
	private boolean checkMobile(String phone){
		boolean isValid = false ;
		if (TextUtils.isEmpty(phone)){
			ToastManager.show(mContext, R.string.login_alert_username_null) ;
		} else if (!RegUtil.validateMobileNum(phone)){
			ToastManager.show(mContext, R.string.login_alert_phone_fail) ;
		} else {
			isValid = true ;
		}
		return isValid ;
	}
	
	private void doGetValidCode(String phone,boolean isLockCode) {
		// The flag is set before the request goes out, so the send callback sees which button
		// asked.
		mIsVisiblePhoneLayout = isLockCode;
		getValiCodeRequest(phone) ;
	}
	
	private Timer timer ;
	private Handler mHander = new Handler();
	
	/**
	 * Each tick runs on the Timer's thread, adds 1,000 ms to elapsed, and posts updateTask so the
	 * button is changed through mHander. remain is (60,000 − elapsed) / 1,000. The first tick
	 * shows 59 and the 60th shows 0. The 61st gives −1, which re-enables the button, cancels this
	 * task and purges the timer.
	 */
	class ITimerTask extends TimerTask{
		final long totalDuration = 60 * 1000 ;
		long elapsed ;
		
		Runnable updateTask = new Runnable() {
			public void run() {
				long remain = (totalDuration - elapsed) / 1000 ;
				if (remain >= 0) {
					mSendCodeBtn.setBackgroundColor(mContext.getResources().getColor(R.color.login_validate_code_btn_send_color));
					mSendCodeBtn.setText("剩余" + String.valueOf(remain) + "秒") ;	
				} else {
					mSendCodeBtn.setBackgroundColor(mContext.getResources().getColor(R.color.dignosis_have_error_color));
					mSendCodeBtn.setEnabled(true);
					mSendCodeBtn.setText("获取验证码") ;
					// cancel() resolves to the enclosing ITimerTask, since the Runnable has no
					// such method. purge then drops the cancelled task from the shared timer's
					// queue.
					cancel() ;
					timer.purge() ;
				}
			}
		};
		public void run() {
			elapsed += 1000 ;
			mHander.post(updateTask);
		}
	};
	
	private void changeValidBtnState() {
		// Disables the button, then schedules a fresh task on the shared timer. The task has its
		// own elapsed count, starts at once and repeats every second.
		mSendCodeBtn.setEnabled(false) ;
		if (timer == null){
			timer = new Timer();
		}
		timer.schedule(new ITimerTask(), 0, 1000) ;
	}
	
	private void getValidCode(boolean isRegetVal) {
		// A resend reuses mMobile without rechecking it and starts the countdown before the server
		// replies. A first request reads and validates the field, and its countdown starts only
		// through changeView on success.
		if (isRegetVal){
			doGetValidCode(mMobile,true) ;
			changeValidBtnState() ;
		} else {
			mMobile = mGetPhoneNumberEdit.getText().toString();
			if(checkMobile(mMobile)){
				doGetValidCode(mMobile,false) ;
			}
		}
	}
	
}

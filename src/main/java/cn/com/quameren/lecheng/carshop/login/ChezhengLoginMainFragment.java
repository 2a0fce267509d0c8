/*
 * Drives a login screen that uses a phone number and an SMS code. The user asks for a code, and a
 * successful send starts a 60-second countdown on the code button. The user then submits the
 * number and code. A successful login request chains into an info request, and its result is
 * stored through SpManager before MainActivity opens and the host activity finishes. Progress
 * stays shown across both requests and is hidden by the callback that ends the chain. The host
 * activity must implement ILoginCallback, and all three requests are stopped whenever the fragment
 * pauses.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.requests.ChezhengGetPhoneValidateCodeRequest;
import cn.com.quameren.lecheng.carshop.login.requests.ChezhengLoginRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetInfoRequest;
import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.RegUtil;
import cn.com.quameren.lecheng.carshop.util.SpManager;
import cn.com.quameren.lecheng.carshop.util.ToastManager;
import cn.com.quameren.lecheng.carshop.util.base.FatherFragment;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

public class ChezhengLoginMainFragment extends FatherFragment implements View.OnClickListener{
	private static final String TAG = "LoginMainFragment" ;
	// 用户名
	private EditText mUserNameEdit ;
	private ImageButton userNameCleanImage ;
	private EditText mPwdEdit ;
	// 验证码按钮
	private Button mGetCodeButton;
	private ILoginCallback mCallback;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host is cast here, so a host that does not implement ILoginCallback fails at attach
		// with a ClassCastException.
		mCallback = (ILoginCallback)activity ;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setLayout(R.layout.login_chezheng_main);
		// setLayout must run before setEvent, because setEvent finds every view in mBodyView. init
		// builds the callbacks that every later request passes.
		init() ;
		setEvent() ;
		// Auto-login runs only when the saved flag is set and the code field already holds text at
		// this point. An empty field skips it.
		if (SpManager.getAutoLogin(mContext)){
			final String pw = mPwdEdit.getText().toString() ;
			if (!TextUtils.isEmpty(pw)){
				userLogin() ;	
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each return to the screen refills the saved number and clears the code field, so a code
		// must be entered again after resuming.
		if (SpManager.getUserName(mContext) != null){
			mUserNameEdit.setText(SpManager.getUserName(mContext)) ;
			mPwdEdit.setText("");
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Reports this fragment to the host as the one on screen, on every start.
		mCallback.setCurrentShowFragment(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Stops all three requests whenever the screen leaves the foreground.
		mChezhengGetPhoneValidateCodeRequest.stop();
		getInfoRequest.stop();
		chezhengLoginRequest.stop();
	}

	private void init() {
		mTitle.setText(getResources().getString(R.string.login_chezheng_title));
		initAsync();
	}

	private GetCodeTimer getCodeTimer;
	
	
	/**
	 * Countdown for the code button. Each tick disables the button and shows the whole seconds
	 * left, truncated, so 59,999 ms shows 59. Finishing re-enables the button and restores its
	 * label. Once the fragment has no activity, a tick cancels the timer, and finishing leaves the
	 * button untouched.
	 */
	class GetCodeTimer extends CountDownTimer {
		public GetCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onFinish() {
			if (getActivity() != null) {
				mGetCodeButton.setEnabled(true);
				mGetCodeButton.setText("获取验证码");
			}
		}
		@Override
		public void onTick(long millisUntilFinished) {
			if (getActivity() == null) {
				this.cancel();
			}else {
				mGetCodeButton.setEnabled(false);
				mGetCodeButton.setText("剩余" + String.valueOf(millisUntilFinished/1000)+ "秒");
			}
		}
	}

	/**
	 * One request object serves every code request. mSendPhoneNumber keeps the number that was
	 * sent, so the success toast names it even if the field is edited meanwhile.
	 */
	private BaseRequest mChezhengGetPhoneValidateCodeRequest = new ChezhengGetPhoneValidateCodeRequest();
	private String mSendPhoneNumber;
	private ResultCallback mValidateCodeCallback ;
	/**
	 * 发送验证码到手机上
	 */
	private void getValidCode() {
		// An empty field or a number failing RegUtil's mobile check ends here with a toast. Only a
		// valid number shows progress and sends the request, and mValidateCodeCallback later hides
		// that progress.
		final String account = mUserNameEdit.getText().toString();
		if (TextUtils.isEmpty(account)) {
			ToastManager.show(mContext, R.string.login_alert_username_null);
		} else if (!RegUtil.validateMobileNum(account)) {
			ToastManager.show(mContext, R.string.login_alert_phone_fail);
		} else {
			showProgress();
			mSendPhoneNumber = account;
			mChezhengGetPhoneValidateCodeRequest.startRequest(mValidateCodeCallback, mSendPhoneNumber);
		}

	}

	private GetInfoRequest getInfoRequest = new GetInfoRequest();
	private ResultCallback mInfoCallback ;
	private ResultCallback mLoginCallback ;
	
	/**
	 * 修改发送验证码按钮状态和显示内容
	 */
	private void changeValidBtnState() {
		// A single timer is kept. Asking again cancels the running countdown and restarts it from
		// 60 seconds with 1-second ticks.
		if (getCodeTimer == null) {
			getCodeTimer = new GetCodeTimer(60000, 1000);
		}else {			
			getCodeTimer.cancel();
		}
		getCodeTimer.start();
	}

	/**
	 * 进入下一个界面
	 */
	private void setNewNext() {
		// Skips navigation if the fragment was detached while the requests ran, since
		// getActivity() would then be null.
		if (isAdded()) {
			getActivity().startActivity(new Intent(mContext, MainActivity.class));
			getActivity().finish();
		}
	}

	private void setEvent() {
		mUserNameEdit = (EditText) mBodyView.findViewById(R.id.login_main_username);
		userNameCleanImage = (ImageButton)mBodyView.findViewById(R.id.login_main_userimg);
		userNameCleanImage.setOnClickListener(this);
		mUserNameEdit.addTextChangedListener(new TxWatcher(mUserNameEdit, userNameCleanImage));
		mPwdEdit = (EditText) mBodyView.findViewById(R.id.login_main_password);
		// 设置输入为数字格式的输入框
		mPwdEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		// 设置验证码输入框最大长度
		mPwdEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });

		// Prefills the last saved number; onResume repeats this on every resume.
		mUserNameEdit.setText(SpManager.getUserName(mContext));
		mPwdEdit.setHint(R.string.login_hint_volidate_code);

		mBodyView.findViewById(R.id.login_main_loginbtn).setOnClickListener(this);
		
		mGetCodeButton = (Button) mBodyView.findViewById(R.id.login_register_getcode_btn);
		mGetCodeButton.setOnClickListener(this);

		TextView mRemindTextView = (TextView) mBodyView.findViewById(R.id.remind);
		final String frontString = getString(R.string.chezheng_remind);
		final String endString = getString(R.string.chezheng_service_number);
		SpannableString remindText = new SpannableString(frontString + endString);
		// The first color covers frontString except its last character, because the end index is
		// length − 1 and exclusive. With a 10-character frontString, indexes 0–8 take the remind
		// color, index 9 keeps the default color, and index 10 onward (the service number) takes
		// the button color.
		remindText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.chezheng_remind)), 0, frontString.length() - 1,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		remindText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.chezheng_login_button)), frontString.length(),
							remindText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mRemindTextView.setText(remindText);
	}
	
	
	/**
	 * Sets the clear button's visibility from the text as it was before each edit, which
	 * beforeTextChanged captures. Typing the first character into an empty field leaves the button
	 * hidden, and the second character shows it.
	 */
	class TxWatcher implements TextWatcher{
		EditText editText ;
		CharSequence charSequence ;
		ImageButton mCleanImage;
		public TxWatcher(EditText et,ImageButton cleanImage){
			this.editText = et ;
			this.mCleanImage = cleanImage;
		}

		public void afterTextChanged(Editable s) {
			
		}

		public void beforeTextChanged(CharSequence charSequence, int start,
				int count, int after) {
			this.charSequence = charSequence ;
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (charSequence != null && charSequence.length() > 0) {
				mCleanImage.setVisibility(View.VISIBLE);
			}else {
				mCleanImage.setVisibility(View.INVISIBLE);

			}
		}
	}

	private ChezhengLoginRequest chezhengLoginRequest = new ChezhengLoginRequest();
	
	private boolean checkAccountAndPw(String account, String pw) {
		boolean isValid = false;
		// Checks run in order, and only the first failure is toasted. The code's content is not
		// checked here; the field's number input type and six-character filter limit what can be
		// typed.
		if (TextUtils.isEmpty(account)) {
			ToastManager.show(mContext, R.string.login_alert_username_null);
		} else if (TextUtils.isEmpty(pw)) {
			ToastManager.show(mContext, "请输入有效的验证码");
		} else {
			isValid = true;
		}
		return isValid;
	}
	
	void sendLoginRequest(String account, String pw) {
		// Does nothing when detached. Otherwise progress stays up until mLoginCallback fails or
		// mInfoCallback finishes.
		if (isAdded()) {
			showProgress();
			chezhengLoginRequest.startRequest(mLoginCallback, account,pw) ;
		}
	}
	
	private void userLogin() {
		final String account = mUserNameEdit.getText().toString();
		final String pw = mPwdEdit.getText().toString() ;
		if (checkAccountAndPw(account, pw)) {
			sendLoginRequest(account,pw) ;
		}
	}

	/**
	 * Hides the soft keyboard for either input field through each field's window token.
	 */
	public void hideSystemKeyBoard(Context mContext) {
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mUserNameEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(mPwdEdit.getWindowToken(), 0);
	}
		
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_main_userimg:	
			// Clearing the text fires TxWatcher, which sees the old non-empty text and shows the
			// button, so the button is hidden directly afterwards.
			mUserNameEdit.setText("");
			userNameCleanImage.setVisibility(View.INVISIBLE);
			break;
		case R.id.login_register_getcode_btn:
			getValidCode();
			break;
		case R.id.login_main_loginbtn:
			hideSystemKeyBoard(mContext);
			userLogin();
			break;
		}

	}
	
	private void initAsync(){
		mInfoCallback = new ResultCallback<LoginStatusBean>() {
			@Override
			public void onCallback(LoginStatusBean loginStatusBean) {
				hideProgress();
				// On success, stores the bean, marks the user as logged in with auto-login on and
				// login mode 1, then moves to MainActivity. On failure, shows the server's trimmed
				// message.
				if (loginStatusBean.succeed()) {
					ToastManager.show(mContext, "登录成功");
					SpManager.setInstance(loginStatusBean);					
					SpManager.setIsLogin(mContext, true);
					SpManager.setAutoLogin(mContext, true);
					SpManager.setLoginMod(mContext, 1);
					setNewNext();
				} else {
					ToastManager.show(mContext, loginStatusBean.getMessage().trim());
				}
			}
		};
		
		mLoginCallback = new ResultCallback<BaseResponse>() {
			@Override
			public void onCallback(BaseResponse response) {
				// A successful login saves the trimmed username and chains straight into the info
				// request without hiding progress. Only a failure hides it here.
				if (response.succeed()) {
					SpManager.saveUserName(mContext, TextUtils.isEmpty(mUserNameEdit.getText()) ? ""
							: mUserNameEdit.getText().toString().trim());
					getInfoRequest.startRequest(mInfoCallback,"");
				} else {
					hideProgress();
					ToastManager.show(mContext, response.getMessage().trim());
				}
			}
		};
		
		mValidateCodeCallback = new ResultCallback<BaseResponse>() {
			@Override
			public void onCallback(BaseResponse response) {
				hideProgress();
				if (response.succeed()) {
					ToastManager.show(mContext, getResources().getString(R.string.login_alert_validatecode_send_success)
							+ mSendPhoneNumber);
					// The countdown starts only after the server confirms the send, so a failed
					// send leaves the button enabled.
					changeValidBtnState();
				} else {
					ToastManager.show(mContext, response.getMessage().trim());
				}
			}
		};
	}
	
}

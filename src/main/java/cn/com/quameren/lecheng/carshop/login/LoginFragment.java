/*
 * Password login screen. It fills the phone and password fields from PreferenceStore, validates
 * them, and asks the presenter to log in. A successful result arrives through onSuccess, which
 * stores the trimmed field values and opens MainActivity through the host. When auto-login is set
 * and a password was restored, onActivityCreated starts the login at once, and onResume refills
 * the fields each time the screen comes back. Register, phone login, forgot password and the
 * protocol link each open another screen.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.login.mvp.BaseLoginFragment;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.util.RegexUtil;

/**
 * 登陆fragment
 *
 */
public class LoginFragment extends BaseLoginFragment implements
		View.OnClickListener{
	
	private EditText phoneInput;
	private EditText passwordInput;
	private Button loginButton;
	private ImageButton clearPhoneButton;
	private ImageButton passwordToggleButton;
	private TextView protocolText;

	/**
	 * 未登陆状态下的title 显示
	 */
	private void setupTitleBar() {
		// The back button is hidden, and the right-hand text becomes a skip-login link handled by
		// SkipLoginClickListener.
		backButton.setVisibility(View.GONE);
		titleText.setText(context.getResources().getString(R.string.login));
		rightTextView.setText(context.getResources().getString(R.string.skip_login));
		rightTextView.setOnClickListener(new SkipLoginClickListener(this));
	}

	/**
	 * 进入应用
	 */
	private void goToMainActivity() {
		// Navigation is skipped if the fragment is no longer attached, for example when a login
		// result arrives after it was removed.
		if (isAdded()) {
			Intent intent = new Intent(context, MainActivity.class);
			host.launchIntent(intent);
			host.onSuccess();
		}
	}

	/**
	 * 初始化页面视图及其监听
	 */
	private void initViews() {
		phoneInput = (EditText) contentContainer.findViewById(R.id.et_login_phone);
		clearPhoneButton = (ImageButton) contentContainer.findViewById(R.id.btn_login_clear);
		clearPhoneButton.setOnClickListener(this);
		// The watcher is added before the stored username is set below, so restoring the username
		// also runs the clear-button check.
		phoneInput.addTextChangedListener(new ClearTextWatcher(this, phoneInput, clearPhoneButton));

		passwordInput = (EditText) contentContainer.findViewById(R.id.et_login_psd);
		phoneInput.setText(PreferenceStore.getUsername(context));
		passwordInput.setText(PreferenceStore.getPassword(context));

		TextView registerText = (TextView) contentContainer.findViewById(R.id.tv_login_register);
		registerText.setOnClickListener(this);

		loginButton = (Button) contentContainer.findViewById(R.id.btn_login);
		loginButton.setOnClickListener(this);
		passwordToggleButton = (ImageButton) contentContainer.findViewById(R.id.btn_login_phone_login);
		if ("LC".equals("LC")) {
			passwordToggleButton.setOnClickListener(this);
		} else {
			passwordToggleButton.setVisibility(View.GONE);
		}

		TextView forgetPasswordText = (TextView) contentContainer
				.findViewById(R.id.tv_login_forget_password);
		forgetPasswordText.setOnClickListener(this);

		protocolText = (TextView) contentContainer.findViewById(R.id.tv_login_protocol);
		protocolText.setOnClickListener(this);
	}

	private void attemptLogin() {
		String phone = phoneInput.getText().toString();
		String password = passwordInput.getText().toString();
		// A failed check has already shown its toast, and no request is sent.
		if (!validateInput(phone, password)) {
			return;
		}
		performLogin(phone, password);
	}

	@Override
	public void onSuccess() {
		hideLoading();
		ToastUtil.showResourceToast(context, R.string.login_success);
		// An empty field is saved as an empty string. Other values are trimmed and stored as the
		// login to restore next time.
		String username = TextUtils.isEmpty(phoneInput.getText()) ? "" : phoneInput
				.getText().toString().trim();
		String password = TextUtils.isEmpty(passwordInput.getText()) ? "" : passwordInput
				.getText().toString().trim();
		PreferenceStore.saveUsername(context, username);
		PreferenceStore.savePassword(context, password);
		goToMainActivity();
	}

	/**
	 * 隐藏输入法
	 *
	 * @param context
	 */
	public void hideKeyboard(Context context) {
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
	}

	/**
	 * 登录请求
	 *
	 * @param phone
	 * @param password
	 */
	void performLogin(String phone, String password) {
		// The loading indicator shown here is hidden again in onSuccess.
		if (isAdded()) {
			showLoading();
			presenter.login(phone, password);
		}
	}

	/**
	 * 进行登录前的输入栏验证
	 *
	 * @param phone
	 * @param password
	 * @return
	 */
	private boolean validateInput(String phone, String password) {

		// Checks run in order and stop at the first failure, so only one toast appears: empty
		// phone, then empty password, then a password that fails the \w{6,16} pattern.
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.showResourceToast(context, R.string.phone_null);
			return false;
		} else if (TextUtils.isEmpty(password)) {
			// 校验密码为空
			ToastUtil.showResourceToast(context, R.string.password_null);
			return false;
		} else if (!RegexUtil.matches(password, "\\w{6,16}")) {
			// 密码为6-16位，允许字母数字下划线
			ToastUtil.showResourceToast(context, R.string.password_not_valid);
			return false;
		}
		return true;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The layout is set before initViews searches contentContainer for its views.
		super.setContentLayout(R.layout.fragment_login);

		setupTitleBar();
		initViews();

		// Auto-login starts only when the flag is set and a password was restored into the field,
		// and it goes through the same validation as a button press.
		if (PreferenceStore.isAutoLogin(context)) {
			if (!TextUtils.isEmpty(passwordInput.getText().toString())) {
				attemptLogin();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_login_register:
				// Register, phone login and forgot password are shown through the host with
				// addToBackStack and popPreviousFragment both true.
				host.showFragment(new RegisterFragment(), true, true);
				break;
			case R.id.btn_login_phone_login:
				hideKeyboard(context);
				PhoneLoginFragment phoneLoginFragment = new PhoneLoginFragment();
				host.showFragment(phoneLoginFragment, true, true);
				break;
			case R.id.tv_login_forget_password:
				ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();
				host.showFragment(forgotPasswordFragment, true, true);
				break;
			case R.id.btn_login:
				hideKeyboard(context);
				attemptLogin();
				break;
			case R.id.btn_login_clear:
				// The button is hidden here as well because the watcher judges by the text before
				// the edit. That text was not empty, so the watcher leaves the button visible.
				phoneInput.setText("");
				clearPhoneButton.setVisibility(View.INVISIBLE);
				break;
			case R.id.tv_login_protocol:
				getActivity().startActivity(new Intent(getActivity(), ProtocolActivity.class));
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		String username = PreferenceStore.getUsername(context);
		// On each resume, a stored username and its password replace the field contents, and an
		// empty stored password clears the password field. With a null username nothing changes.
		if (username != null) {
			phoneInput.setText(username);
			String password = PreferenceStore.getPassword(context);
			if (TextUtils.isEmpty(password)) {
				passwordInput.setText("");
			} else {
				passwordInput.setText(password);
			}

		}
	}

}

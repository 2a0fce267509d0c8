/*
 * Registration screen. It validates phone, password and verification code, then hands them to the
 * presenter. A code request first checks the phone and stores it in phone. When onCodeSent
 * arrives, a one-second Timer starts, and its RegisterCountdownTask keeps the get-code button
 * disabled until the countdown ends. onSuccess saves the entered login to PreferenceStore and
 * opens BindGuideActivity with launchFrom, and onDestroy stops the timer.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.login.bindguide.BindGuideActivity;
import cn.com.quameren.lecheng.carshop.login.mvp.BaseLoginFragment;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.util.RegexUtil;

import java.util.Timer;

public class RegisterFragment extends BaseLoginFragment {
	
	private String phone;
	private String registerPhone;
	private String registerPassword;
	private EditText phoneInput;
	private EditText passwordInput;
	private EditText codeInput;
	private Button registerButton;
	private TextView protocolText;
	Button getCodeButton;
	/**
	 * Created in the constructor, so it is bound to the constructing thread's looper. Countdown
	 * tasks post their button updates through it from the Timer thread.
	 */
	Handler handler;
	private View.OnClickListener clickListener;
	/**
	 * Created lazily by startCountdown and set back to null by stopCountdown.
	 */
	Timer countdownTimer;

	public RegisterFragment() {
		handler = new Handler();
		clickListener = new RegisterClickListener(this);
	}

	private boolean validateInput(String phone, String password, String code) {
		// Stops at the first failed check, so only one toast shows. The order is empty phone,
		// empty password, empty code, phone format, then the \w{6,16} password pattern.
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.showResourceToast(context, R.string.phone_null);
			return false;
		} else if (TextUtils.isEmpty(password)) {
			ToastUtil.showResourceToast(context, R.string.password_null);
			return false;
		} else if (TextUtils.isEmpty(code)) {
			ToastUtil.showResourceToast(context, R.string.fill_code);
			return false;
		} else if (!RegexUtil.isMobile(phone)) {
			ToastUtil.showResourceToast(context, R.string.phone_not_vaild);
			return false;
		} else if (!RegexUtil.matches(password, "\\w{6,16}")) {
			ToastUtil.showResourceToast(context, R.string.password_not_valid);
			return false;
		}
		return true;
	}

	private void startCountdown() {
		// The button stays disabled until the updater re-enables it when the countdown runs out.
		getCodeButton.setEnabled(false);
		if (countdownTimer == null) {
			countdownTimer = new Timer();
		}
		// With delay 0 and a period of 1000 ms, the first run comes at once and shows 60000 - 1000
		// = 59 seconds. Each code request schedules a new task on the same timer.
		countdownTimer.schedule(new RegisterCountdownTask(this), 0L, 1000L);
	}

	private void stopCountdown() {
		if (countdownTimer != null) {
			// cancel discards the scheduled tasks. Clearing the field lets a later startCountdown
			// build a new Timer, since a cancelled Timer accepts no new tasks.
			countdownTimer.purge();
			countdownTimer.cancel();
			countdownTimer = null;
		}
	}

	private void initViews() {
		phoneInput = (EditText) contentContainer.findViewById(R.id.et_phone);
		passwordInput = (EditText) contentContainer.findViewById(R.id.et_password);
		codeInput = (EditText) contentContainer.findViewById(R.id.et_code);
		getCodeButton = (Button) contentContainer.findViewById(R.id.btn_get_code);
		getCodeButton.setBackgroundColor(context.getResources()
				.getColor(R.color.login_countdown_updater));
		getCodeButton.setOnClickListener(clickListener);
		registerButton = (Button) contentContainer.findViewById(R.id.btn_register);
		registerButton.setOnClickListener(clickListener);
		protocolText = (TextView) contentContainer.findViewById(R.id.protocol_text);
		protocolText.setOnClickListener(clickListener);
	}


	final void checkPhoneAndRequestCode() {
		String phoneInputStr = phoneInput.getText().toString();
		if (TextUtils.isEmpty(phoneInputStr)) {
			ToastUtil.showResourceToast(context, R.string.phone_null);
		} else if (!RegexUtil.isMobile(phoneInputStr)) {
			ToastUtil.showResourceToast(context, R.string.phone_not_vaild);
		} else {
			// Kept so that requestCode and onCodeSent use the number that passed validation.
			phone = phoneInputStr;
			requestCode();
		}
	}

	final void submitRegister() {
		registerPhone = phoneInput.getText().toString();
		registerPassword = passwordInput.getText().toString();
		String code = codeInput.getText().toString();
		if (validateInput(registerPhone, registerPassword, code)) {
			hideKeyboard(context);
			performRegister(registerPhone, registerPassword, code);
		}
	}

	@Override
	public void onSuccess() {
		hideLoading();
		ToastUtil.showResourceToast(context, R.string.register_success);
		// An empty field is stored as an empty string, and other values are trimmed.
		String username = TextUtils.isEmpty(phoneInput.getText()) ? "" : phoneInput
				.getText().toString().trim();
		String password = TextUtils.isEmpty(passwordInput.getText()) ? "" : passwordInput
				.getText().toString().trim();
		PreferenceStore.saveUsername(context, username);
		PreferenceStore.savePassword(context, password);
		Intent intent = new Intent(context, BindGuideActivity.class);
		// Passes launchFrom on to BindGuideActivity under the key "launch_from".
		intent.putExtra("launch_from", launchFrom);
		host.launchIntent(intent);
		host.onSuccess();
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
		inputMethodManager.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
	}

	void performRegister(String phone, String password, String code) {
		showLoading();
		presenter.register(phone, password, code);
	}

	void requestCode() {
		showLoading();
		presenter.getPhoneValidateCode(phone, "register");
	}

	@Override
	public void onCodeSent() {
		hideLoading();
		// The toast text is the code_sent string followed directly by the phone number.
		ToastUtil.showToast(context, context.getResources().getString(R.string.code_sent)
				+ phone);
		startCountdown();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		super.setContentLayout(R.layout.fragment_register);
		titleText.setText(context.getResources().getString(R.string.fast_register));
		rightTextView.setVisibility(View.GONE);
		initViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the countdown timer so it stops once the fragment is destroyed.
		stopCountdown();
	}
}

/*
 * Phone-number login by SMS code: the user types a number, requests a code, then enters the code
 * and logs in. sendCode validates the number, stores it in phoneNumber and calls the presenter.
 * onCodeSent then starts a 60-second CodeCountDownTimer that blocks resends. login checks that
 * both fields are filled and calls chezhengLogin through doLogin, and onSuccess saves the number
 * to preferences, starts MainActivity through the host and lets the host close. A
 * ClearButtonWatcher keeps the clear button in step with the phone field.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.mvp.BaseLoginFragment;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.util.RegexUtil;

public class PhoneLoginFragment extends BaseLoginFragment implements View.OnClickListener {
    private EditText phoneInput;
    private EditText codeInput;
    private String phoneNumber;
    private ImageButton clearButton;
    Button sendCodeButton;
    /**
     * Created on the first onCodeSent and reused afterwards. onDetach cancels it.
     */
    private CodeCountDownTimer countDownTimer;

    /**
     * Unlike sendCode, this checks only that both fields are non-empty, not the phone number's
     * format.
     */
    private boolean validateInput(String phone, String code) {
        boolean valid = false;
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showResourceToast(context, R.string.phone_number_empty);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showResourceToast(context, R.string.validate_code_empty);
        } else {
            valid = true;
        }
        return valid;
    }

    private void sendCode() {
        String phone = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showResourceToast(context, R.string.phone_number_empty);
        } else if (!RegexUtil.isPhoneNumber(phone)) {
            ToastUtil.showResourceToast(context, R.string.phone_number_format_error);
        } else {
            showLoading();
            // phoneNumber is stored only after validation, so the toast in onCodeSent names the
            // number the code was requested for.
            phoneNumber = phone;
            presenter.getChezhengPhoneCode(phoneNumber);
        }
    }

    private void startCountdown() {
        if (countDownTimer == null) {
            // 60,000 ms with 1,000 ms ticks gives about 60 labelled ticks. A running timer is
            // cancelled and restarted rather than duplicated, so each new code restarts the full
            // wait.
            countDownTimer = new CodeCountDownTimer(this, 60000L, 1000);
        } else {
            countDownTimer.cancel();
        }
        countDownTimer.start();
    }

    private void navigateToMain() {
        // Navigation is skipped once the fragment is no longer attached to its activity.
        if (this.isAdded()) {
            Intent intent = new Intent(context, MainActivity.class);
            // MainActivity is started before host.onSuccess, which in LoginActivity finishes the
            // login screen.
            host.launchIntent(intent);
            host.onSuccess();
        }
    }

    private void initViews() {
        phoneInput = (EditText) contentContainer.findViewById(R.id.account);
        clearButton = (ImageButton) contentContainer.findViewById(R.id.clear_account);
        clearButton.setOnClickListener(this);

        phoneInput.addTextChangedListener(new ClearButtonWatcher(this, phoneInput, clearButton));

        codeInput = (EditText) contentContainer.findViewById(R.id.validate_code);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A numeric keyboard and a six-character cap keep the code field to digits of code length.
        codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        // Prefilled after the watcher is attached, so the watcher sees this change too.
        phoneInput.setText(PreferenceStore.getUsername(context));
        codeInput.setHint(R.string.validate_code_hint);

        contentContainer.findViewById(R.id.button_login).setOnClickListener(PhoneLoginFragment.this);

        sendCodeButton = (Button) contentContainer.findViewById(R.id.send_code);
        sendCodeButton.setOnClickListener(this);

        TextView protocolText = (TextView) contentContainer.findViewById(R.id.protocol);
        String firstPart = getString(R.string.login_desc_pre);
        String secondPart = getString(R.string.login_desc_suff);
        SpannableString spannableString = new SpannableString(firstPart + secondPart);
        // 修改ForegroundColorSpan来修改文本的颜色
        ForegroundColorSpan backgrounColor1 = new ForegroundColorSpan(getResources().getColor(R.color.gray_1));
        ForegroundColorSpan backgrounColor2 = new ForegroundColorSpan(getResources().getColor(R.color.gray_0));
        // firstPart is coloured gray_1 over [0, firstPart.length()) and the rest gray_0. With a
        // 10-character first part and a 6-character second part, the spans cover 0–10 and 10–16.
        spannableString.setSpan(backgrounColor1, 0, firstPart.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(backgrounColor2, firstPart.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        protocolText.setText(spannableString);
    }

    private void login() {
        String phone = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        if (validateInput(phone, code)) {
            doLogin(phone, code);
        }
    }

    @Override
    public void onSuccess() {
        hideLoading();
        // The trimmed number, or "" when the field is empty, is saved as the username. initViews
        // prefills it next time, and AdvertiseActivity reads it for auto-login.
        String phone = TextUtils.isEmpty(phoneInput.getText()) ? "" : phoneInput.getText().toString().trim();
        PreferenceStore.saveUsername(context, phone);
        ToastUtil.showResourceToast(context, R.string.message_login_success);
        navigateToMain();
    }

    public void hideKeyboard(Context activity) {
        InputMethodManager m = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
        m.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
    }

    void doLogin(String account, String psd) {
        if (isAdded()) {
            showLoading();
            presenter.chezhengLogin(account, psd);
        }
    }

    @Override
    public void onCodeSent() {
        hideLoading();
        // Uses phoneNumber, the number the request was made for, rather than the current input.
        ToastUtil.showToast(context, getResources().getString(R.string.send_code_over) + phoneNumber);
        startCountdown();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentLayout(R.layout.activity_phone_mode);
        titleText.setText(getResources().getString(R.string.phone_number_code_login)); // 修改对应的界面title
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_account:
                phoneInput.setText("");
                clearButton.setVisibility(View.INVISIBLE);
                break;
            case R.id.send_code:
                sendCode();
                break;
            case R.id.button_login:
                hideKeyboard(context);
                login();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels the countdown when the fragment detaches. CodeCountDownTimer also checks
        // getActivity() on every tick.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}

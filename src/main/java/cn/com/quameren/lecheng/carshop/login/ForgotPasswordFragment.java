/*
 * Two-step password reset. Step one takes a phone number and requests a "findpwd" verification
 * code, and step two takes the code and a new password and submits them. Clicks arrive through
 * FragmentClickListener, which calls onSendClicked or submitReset, and each request shows the
 * loading indicator before calling the presenter. onCodeSent moves to step two and starts the
 * resend countdown only for a first request, as tracked by fromPasswordReset. pendingStepTwo lets
 * onResume restore step two, and onSuccess reports the change and leaves through
 * host.clearFragments().
 */
package cn.com.quameren.lecheng.carshop.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Timer;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.mvp.BaseLoginFragment;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.util.RegexUtil;

public class ForgotPasswordFragment extends BaseLoginFragment {
    /**
     * requestCode overwrites this on every request. When it is true, switchToCodeStep does
     * nothing, because a resend happens while step two is already showing.
     */
    private boolean fromPasswordReset = false; // 是否不是第一次点击发送验证码
    private boolean pendingStepTwo = false; // 是否已切换到第二界面
    /**
     * The phone number captured on the first request. Resends and the final modifyPassword call
     * reuse it rather than rereading accountInput.
     */
    private String account;
    private EditText accountInput;
    private EditText newPasswordInput;
    private EditText codeInput;
    private LinearLayout stepOneLayout;
    private LinearLayout stepTwoLayout;
    private Button submitButton;
    Button sendCodeButton;
    private Button backButton4;
    /**
     * Created lazily by startTimer and cancelled in onDetach.
     */
    Timer countdownTimer;
    Handler handler = new Handler();

    private void requestCode(String number, boolean pwdReseted) {
        fromPasswordReset = pwdReseted;
        requestVerifyCode(number);
    }

    private View.OnClickListener clickListener = new FragmentClickListener(this);

    /**
     * With true (the step-two send-code button), the code is resent to the saved account without
     * revalidation and the countdown restarts at once. With false (the step-one submit button),
     * the typed number is read and validated first, and the countdown starts later from
     * onCodeSent.
     */
    void onSendClicked(boolean doubleClick) {
        if (doubleClick) {   // 重新发送验证码
            requestCode(account, true);
            startTimer();
        } else {   // 点击发送验证码
            account = accountInput.getText().toString();
            if (validatePhone(account)) {
                requestCode(account, false);
            }
        }
    }

    private boolean validateInputs(String psd, String code) {
        boolean valid = false;
        // Checks run in order and only the first failure is shown: empty password, then empty
        // code, then password format.
        if (TextUtils.isEmpty(psd)) {
            ToastUtil.showResourceToast(context, R.string.password_empty);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showResourceToast(context, R.string.validate_code_forget_empty);
        } else if (!RegexUtil.matches(psd, "\\w{6,16}")) {
            ToastUtil.showResourceToast(context, R.string.password_length_hint);
        } else {
            valid = true;
        }
        return valid;
    }

    private void showVerifyStep() {
        titleText.setText(context.getResources().getString(R.string.verify_account));
        rightTextView.setVisibility(View.GONE);
        backButton.setOnClickListener(new SendCodeClickListener(this));
    }

    private void switchToCodeStep() {
        // A resend keeps the current layout, because step two is already visible and onSendClicked
        // has already restarted the timer.
        if (!fromPasswordReset) {
            pendingStepTwo = true;
            stepOneLayout.setVisibility(View.GONE);
            stepTwoLayout.setVisibility(View.VISIBLE);
            startTimer();
        }
    }

    private boolean validatePhone(String phone) {
        boolean valid = false;
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showResourceToast(context, R.string.phone_number_empty);
        } else if (!RegexUtil.isPhoneNumber(phone)) {
            ToastUtil.showResourceToast(context, R.string.phone_number_format_error);
        } else {
            valid = true;
        }
        return valid;
    }

    private void bindViews() {
        stepOneLayout = (LinearLayout) contentContainer.findViewById(R.id.layout_step_one);
        stepTwoLayout = (LinearLayout) contentContainer.findViewById(R.id.layout_step_two);

        accountInput = (EditText) contentContainer.findViewById(R.id.forgot_account);
        submitButton = (Button) contentContainer.findViewById(R.id.button_submit);
        // submitButton, sendCodeButton and backButton4 all share one FragmentClickListener, which
        // tells them apart by view id.
        submitButton.setOnClickListener(clickListener);

        newPasswordInput = (EditText) contentContainer.findViewById(R.id.new_password);
        codeInput = (EditText) contentContainer.findViewById(R.id.forgot_validate_code);
        sendCodeButton = (Button) contentContainer.findViewById(R.id.forgot_send_code);
        sendCodeButton.setOnClickListener(clickListener);
        backButton4 = (Button) contentContainer.findViewById(R.id.save_button);
        backButton4.setOnClickListener(clickListener);
    }

    final void submitReset() {
        String psd = newPasswordInput.getText().toString();
        String code = codeInput.getText().toString();
        if (validateInputs(psd, code)) {
            resetPassword(psd, code);
        }
    }

    private void startTimer() {
        // The button is disabled before the countdown is scheduled, so it can't be pressed again
        // while the countdown runs.
        sendCodeButton.setEnabled(false);

        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        // Schedules LoginCountdownTask to run at once and then every 1000 ms on the Timer's own
        // thread.
        countdownTimer.schedule(new LoginCountdownTask(this), 0, 1000);
    }

    @Override
    public void onSuccess() {
        hideLoading();
        ToastUtil.showResourceToast(context, R.string.message_change_password_success);
        // In LoginActivity, clearFragments pops back through onBackPressed.
        host.clearFragments();
    }

    public void hideKeyboard(Context activity) {
        InputMethodManager m = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(accountInput.getWindowToken(), 0);
        m.hideSoftInputFromWindow(newPasswordInput.getWindowToken(), 0);
        m.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
    }

    /**
     * 重置密码
     */
    void resetPassword(String psd, String code) {
        showLoading();
        // Sends the account saved on the first request, not the current text of accountInput.
        presenter.modifyPassword(account, psd, code);
    }

    /**
     * 获取验证码
     */
    void requestVerifyCode(String phone) {
        showLoading();
        presenter.getPhoneValidateCode(phone, "findpwd");
    }

    @Override
    public void onCodeSent() {
        hideLoading();
        ToastUtil.showToast(context, context.getResources().getString(R.string.send_code_over) + account);
        // Runs after every successful code request, but switchToCodeStep acts only on the first
        // one.
        switchToCodeStep();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The content layout must be set before bindViews looks up the step layouts and buttons in
        // contentContainer.
        setContentLayout(R.layout.fragment_forgot_password);
        showVerifyStep();
        bindViews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the countdown Timer so its task no longer runs once the fragment is detached.
        if(countdownTimer != null){
            countdownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores step two when the fragment resumes after the switch, using the flag set in
        // switchToCodeStep.
        if (pendingStepTwo) {
            stepOneLayout.setVisibility(View.GONE);
            stepTwoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}

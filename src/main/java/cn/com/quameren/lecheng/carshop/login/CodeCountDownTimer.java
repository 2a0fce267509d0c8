/*
 * Counts down the wait before a verification code can be resent in PhoneLoginFragment. Each tick
 * keeps the send-code button disabled and labelled with the seconds left, and the timer re-enables
 * the button at the end.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.os.CountDownTimer;

import cn.com.quameren.lecheng.R;

class CodeCountDownTimer extends CountDownTimer{

    final PhoneLoginFragment fragment;

    public CodeCountDownTimer(PhoneLoginFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        if(fragment.getActivity() != null) {
            fragment.sendCodeButton.setEnabled(true);
            fragment.sendCodeButton.setText(R.string.send_code);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Once the fragment has no activity, the timer cancels itself, so no later tick touches
        // the fragment's views.
        if(fragment.getActivity() == null){
            cancel();
        } else {
            fragment.sendCodeButton.setEnabled(false);
            // millisUntilFinished / 1000 truncates, so with 59,400 ms left the label shows 59.
            fragment.sendCodeButton.setText(fragment.getString(R.string.resend_code_count_down, millisUntilFinished / 1000));
        }
    }
}

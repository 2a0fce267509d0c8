/*
 * Runs a one-second countdown on the send-code button of a ConfirmPhoneDialog. Each message lowers
 * the dialog's count and posts message 0 again after 1000 ms, until the count reaches zero. At
 * zero the button is restored and the count is reset to 60.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.os.Handler;
import android.os.Message;

import cn.com.quameren.lecheng.R;

class CountdownHandler extends Handler {
    final ConfirmPhoneDialog dialog;

    CountdownHandler(ConfirmPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        // The count is lowered before the test. A message that arrives with countdown 1 therefore
        // takes the else branch at once, because 1 becomes 0.
        dialog.countdown--;
        if (dialog.countdown > 0) {
            dialog.sendCodeButton.setBackgroundColor(dialog.context
                    .getResources()
                    .getColor(R.color.Driving_Tab_Bg));
            dialog.sendCodeButton.setText(dialog.countdown
                    + dialog.context
                            .getString(R.string.time_countdown));
            dialog.sendCodeButton.setClickable(false);
            // Posting through the dialog's own handler field keeps the loop going. This step goes
            // one second at a time until the count runs out.
            dialog.countdownHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            dialog.sendCodeButton.setBackgroundColor(dialog.context
                    .getResources().getColor(R.color.Driving_Theme_Color));
            dialog.sendCodeButton.setText(dialog.context
                    .getString(R.string.get_verification_code));
            dialog.sendCodeButton.setClickable(true);
            // Pending 0 messages are cleared and the count is set back to 60. A later tap can then
            // start a fresh countdown.
            dialog.countdownHandler.removeMessages(0);
            dialog.countdown = 60;
        }
    }
}

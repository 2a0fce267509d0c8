/*
 * Redraws RegisterFragment's get-code button from the task's remaining whole seconds, building the
 * label text in code instead of from resources.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.widget.Button;
import cn.com.quameren.lecheng.R;

/**
 * 更新获取验证码按钮的倒计时显示
 */
class RegisterCountdownUpdater implements Runnable {

    final RegisterCountdownTask task;

    RegisterCountdownUpdater(RegisterCountdownTask countdowntask) {
        super();
        task = countdowntask;
    }

    public void run() {
        long l = task.totalMillis - task.elapsedMillis;
        long l1 = l / 1000L;
        // The countdown ends on the 61st run: elapsed 61000 ms gives -1000 / 1000 = -1, so the
        // button is re-enabled, relabelled and its task cancelled.
        if (l1 >= 0L) {
            task.owner.getCodeButton.setBackgroundColor(task.owner.context
                    .getResources().getColor(R.color.login_countdown_updater_2));
            // The label is the fixed prefix, then the seconds count, then the fixed suffix, so 45
            // seconds left gives prefix + "45" + suffix.
            String s = (new StringBuilder()).append("\u5269\u4F59")
                    .append(String.valueOf(l1)).append("\u79D2").toString();
            task.owner.getCodeButton.setText(s);
            return;
        } else {
            task.owner.getCodeButton.setBackgroundColor(task.owner.context
                    .getResources().getColor(R.color.login_countdown_updater));
            task.owner.getCodeButton.setEnabled(true);
            Button button = task.owner.getCodeButton;
            String s1 = "\u83B7\u53D6\u9A8C\u8BC1\u7801";
            button.setText(s1);
            task.cancel();
            task.owner.countdownTimer.purge();
            return;
        }
    }
}

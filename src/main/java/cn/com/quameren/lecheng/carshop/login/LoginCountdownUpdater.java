/*
 * Redraws the ForgotPasswordFragment send-code button from the whole seconds left in its
 * LoginCountdownTask, and does nothing once the fragment is no longer added.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.widget.Button;

import cn.com.quameren.lecheng.carshop.R;

/**
 * 更新验证码按钮的倒计时显示
 */
class LoginCountdownUpdater implements Runnable {

    final LoginCountdownTask task;

    LoginCountdownUpdater(LoginCountdownTask logincountdowntask)
    {
        super();
        task = logincountdowntask;
    }

    public void run()
    {
        boolean flag = !task.owner.isAdded();
        if(flag==false){
        long l = task.totalMillis - task.elapsedMillis;
        long l1 = l / 1000L;
        // Seconds are shown while l1 is zero or more. With 60000 ms in total, the 60th run leaves
        // 0, and the 61st gives -1000 / 1000 = -1. That restores the colour and label, re-enables
        // the button, cancels the task and purges the timer.
        if (l1 >= 0L)
        {
            task.owner.sendCodeButton.setBackgroundColor(task.owner.context.getResources().getColor(R.color.login_countdown_updater_2));
            task.owner.sendCodeButton.setText(task.owner.getString(R.string.duration, l1));
        } else
        {
            task.owner.sendCodeButton.setBackgroundColor(task.owner.context.getResources().getColor(R.color.login_countdown_updater));
            task.owner.sendCodeButton.setEnabled(true);
            Object obj = task.owner.sendCodeButton;
            ((Button) (obj)).setText(R.string.get_code);
            task.cancel();
            task.owner.countdownTimer.purge();
        }
        }
    }
}

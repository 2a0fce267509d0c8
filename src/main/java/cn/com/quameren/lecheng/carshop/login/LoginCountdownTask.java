/*
 * Adds one second to elapsedMillis on each timer run and posts LoginCountdownUpdater to the
 * ForgotPasswordFragment handler, so the button is updated on the handler's thread and not the
 * timer thread.
 */
package cn.com.quameren.lecheng.carshop.login;

import java.util.TimerTask;

/**
 * 验证码倒计时任务
 */
class LoginCountdownTask extends TimerTask {

    long elapsedMillis;
    final ForgotPasswordFragment owner;
    final long totalMillis;
    Runnable updater;

    LoginCountdownTask(ForgotPasswordFragment forgotPasswordFragment)
    {
        super();
        owner = forgotPasswordFragment;
        totalMillis = 60000L;
        updater = new LoginCountdownUpdater(this);
    }
    public void run()
    {
        elapsedMillis = elapsedMillis + 1000L;
        owner.handler.post(updater);
    }

}

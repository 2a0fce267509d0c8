/*
 * Mirrors LoginCountdownTask for RegisterFragment. Each run adds 1000 ms to elapsedMillis and
 * posts RegisterCountdownUpdater through the handler the fragment creates in its constructor.
 */
package cn.com.quameren.lecheng.carshop.login;

import java.util.TimerTask;

/**
 * 注册页面的验证码倒计时任务
 */
class RegisterCountdownTask extends TimerTask {

    long elapsedMillis;
    final RegisterFragment owner;
    final long totalMillis;
    Runnable updater;

    RegisterCountdownTask(RegisterFragment registerFragment) {
        super();
        owner = registerFragment;
        totalMillis = 60000L;
        updater = new RegisterCountdownUpdater(this);
    }
    public void run() {
        elapsedMillis = elapsedMillis + 1000L;
        owner.handler.post(updater);
    }
}

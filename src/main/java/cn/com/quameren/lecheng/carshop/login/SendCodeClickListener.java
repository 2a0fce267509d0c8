/*
 * Click handler for ForgotPasswordFragment that clears the host's fragments and then hides the
 * keyboard, whichever view was clicked.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.view.View;

/**
 * 找回密码页面的点击监听
 */
class SendCodeClickListener implements View.OnClickListener {

    final ForgotPasswordFragment owner;

    SendCodeClickListener(ForgotPasswordFragment forgotPasswordFragment)
    {
        super();
        this.owner = forgotPasswordFragment;
    }

    public void onClick(View view)
    {
        owner.host.clearFragments();
        owner.hideKeyboard(owner.context);
    }
}

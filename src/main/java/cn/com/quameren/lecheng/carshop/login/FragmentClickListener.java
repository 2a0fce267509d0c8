/*
 * Routes clicks from ForgotPasswordFragment's three buttons. The step-one submit button sends a
 * first code request, the send-code button resends, and the save button submits the new password.
 * Other views are ignored.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.view.View;

import cn.com.quameren.lecheng.R;

class FragmentClickListener implements View.OnClickListener {
    final ForgotPasswordFragment fragment;

    FragmentClickListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                fragment.onSendClicked(false);
                break;
            case R.id.forgot_send_code:
                fragment.onSendClicked(true);
                break;
            case R.id.save_button:
                fragment.submitReset();
                break;
            default:
                break;
        }
    }
}

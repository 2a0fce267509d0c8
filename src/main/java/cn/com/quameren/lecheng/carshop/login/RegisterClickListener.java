/*
 * Routes clicks on the register screen by view id. The register button submits the form, the
 * get-code button checks the phone and requests a code, and the protocol text opens
 * ProtocolActivity. Other ids are ignored.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.carshop.R;

/**
 * 注册页面的注册项监听
 */
class RegisterClickListener implements View.OnClickListener {

    final RegisterFragment owner;

    RegisterClickListener(RegisterFragment registerFragment) {
        super();
        owner = registerFragment;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                //注册
                owner.submitRegister();
                break;

            case R.id.btn_get_code:
                //获取验证码
                owner.checkPhoneAndRequestCode();
                break;

            case R.id.protocol_text:
                owner.getActivity().startActivity(new Intent(owner.getActivity(), ProtocolActivity.class));
                break;

        }
    }

}

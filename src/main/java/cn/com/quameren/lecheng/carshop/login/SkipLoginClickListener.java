/*
 * Skip-login action for LoginFragment's title bar. It marks the user as not logged in, opens
 * MainActivity with the extra fromLogin set to true, and reports success to the host.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

/**
 * 设置跳过登录键
 *
 */
class SkipLoginClickListener implements View.OnClickListener {

	final LoginFragment owner;

	SkipLoginClickListener(LoginFragment loginFragment) {
		super();
		owner = loginFragment;
	}


	@Override
	public void onClick(View arg0) {
		PreferenceStore.setLogin(owner.context, false);
		Intent intent = new Intent(owner.context, MainActivity.class);
		intent.putExtra("fromLogin", true);
		owner.host.launchIntent(intent);
		owner.host.onSuccess();
	}
}

/*
 * Callbacks a login-screen host provides: report success, launch an intent, and show another
 * fragment, optionally on the back stack and replacing the previous one.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.content.Intent;

import cn.com.quameren.lecheng.carshop.main.MainFragmentController;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;

public interface LoginView extends
		MainFragmentController{

	void onSuccess();


	void launchIntent(Intent intent);


	void showFragment(BaseTitleFragment fragment,
			boolean addToBackStack, boolean popPreviousFragment);

}

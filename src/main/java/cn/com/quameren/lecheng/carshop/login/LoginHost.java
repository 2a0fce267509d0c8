package cn.com.quameren.lecheng.carshop.login;

import android.content.Intent;

import cn.com.quameren.lecheng.carshop.main.MainFragmentController;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;

/**
 * Implemented by the activity that hosts the login fragments.
 */
public interface LoginHost extends MainFragmentController {

	/**
	 * 登录(注册)流程结束
	 */
	void onSuccess();

	void launchIntent(Intent intent);

	/**
	 * BindGuideFragment calls this with true, true when it opens the manual install guide.
	 */
	void showFragment(BaseTitleFragment fragment, boolean keepBackStack, boolean anim);
}

/*
 * Base activity that adds a swipe-back gesture from the left edge through SwipeBackActivityHelper
 * and reports resume and pause to the Umeng MobclickAgent analytics. The helper is created in
 * onCreate and gets its onPostCreate step after every onCreate has run. findViewById falls back to
 * the helper for ids the activity's own view tree lacks.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.quameren.lecheng.carshop.login.LoginActivity;

import com.umeng.analytics.MobclickAgent;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

/**
 * 旧版Activity基类：可右滑结束
 */
public class FatherActivity extends Activity {

	protected Context mContext;

	protected SwipeBackLayout mSwipeBackLayout;
	private SwipeBackActivityHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mContext is set here and read by goToLogin, so goToLogin needs onCreate to have run
		// first.
		mContext = this;
		mHelper = new SwipeBackActivityHelper(this);
		mHelper.onActivityCreate();
		mSwipeBackLayout = mHelper.getSwipeBackLayout();
		mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		mSwipeBackLayout.setEnableGesture(true);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// This runs after onCreate in every subclass, including any setContentView they make.
		mHelper.onPostCreate();
	}

	@Override
	public View findViewById(int id) {
		View v = super.findViewById(id);
		// mHelper is null before onCreate, so earlier lookups use only the activity's own views.
		if (v == null && mHelper != null) {
			return mHelper.findViewById(id);
		}
		return v;
	}

	/**
	 * 去登录界面
	 */
	public void goToLogin() {
		// Opens LoginActivity on top of this activity without finishing it.
		startActivity(new Intent(mContext, LoginActivity.class));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The analytics calls follow super in both onResume and onPause, for every subclass that
		// calls super.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}

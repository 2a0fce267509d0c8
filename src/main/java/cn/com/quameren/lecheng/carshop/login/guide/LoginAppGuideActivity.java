/*
 * Sets up the first-launch guide screen: a ViewFlow filled from GuidePagerAdapter, with a
 * CircleFlowIndicator attached to it.
 */
package cn.com.quameren.lecheng.carshop.login.guide;

import android.os.Bundle;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

/**
 * 首次启动的引导页：左右滑动浏览引导图，最后一页的按钮进入登录页
 */
public class LoginAppGuideActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_app_guide);
		// 禁用右滑结束，横向滑动用于翻页
		swipeBackLayout.setEnableGesture(false);

		ViewFlow viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		viewFlow.setAdapter(new GuidePagerAdapter(this));
		CircleFlowIndicator indicator = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
		// Once attached, the indicator gets the flow's scroll changes and page switches.
		viewFlow.setFlowIndicator(indicator);
	}
}

/*
 * Hosts either the personal-info fragment or the car-info fragment in R.id.container, chosen by
 * the intent extra "type". As BindGuideHost and MainFragmentController, it gives fragments
 * showFragment and clearFragments to navigate with. setResultCallback, goNext and onSuccess do
 * nothing here.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.login.bindguide.BindGuideHost;
import cn.com.quameren.lecheng.carshop.main.MainFragmentController;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;

/**
 * 个人信息Activity
 */
public class PersonalInfoActivity extends BaseActivity implements
		BindGuideHost, MainFragmentController {

	LinearLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		container = (LinearLayout) findViewById(R.id.container);

		// A missing extra reads as 0, which shows personal info, and 1 shows car info. Any other
		// value leaves the container empty.
		int intent_type = getIntent().getIntExtra("type", 0);
		switch (intent_type) {
		case 0:
			// 默认即为个人信息界面
			showFragment(new PrivateInformationFragment(), false, false);
			break;
		case 1:
			// 爱车信息
			showFragment(new PrivateInfoFragment(), false, false);
			break;
		}
	}

	@Override
	public void setResultCallback(BaseTitleFragment fragment) {
	}

	@Override
	public void goNext() {
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void showFragment(Fragment fragment, boolean addToBackStack,
			boolean animation) {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		if (animation) {
			// The animators are passed in setCustomAnimations order: enter, exit, pop-enter and
			// pop-exit.
			ft.setCustomAnimations(R.animator.slide_right_in, R.animator.slide_left_out, R.animator.slide_right_out, R.animator.slide_left_in);
		}
		ft.replace(R.id.container, fragment);
		if (addToBackStack) {
			ft.addToBackStack(null);
		}
		// commitAllowingStateLoss does not throw after the state has been saved, but the change
		// can be lost if the activity is later restored.
		ft.commitAllowingStateLoss();

	}

	@Override
	public void clearFragments() {
		// Acts like the back key: it pops one back-stack entry or finishes the activity, with the
		// slide transition set in onBackPressed.
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
	}
}

/*
 * Hosts one settings page as a fragment in a single container, chosen by the int extra "type" of
 * the launching intent. Hosted fragments call back through MainFragmentController to swap pages
 * with showFragment or to leave with clearFragments. A fragment that scans a QR code hands a
 * callback to setResultCallback, and onActivityResult later passes the scanned text to it.
 */
package cn.com.quameren.lecheng.setting;

import cn.com.quameren.lecheng.R;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.com.quameren.lecheng.carshop.login.bindguide.BindGuideHost;
import cn.com.quameren.lecheng.carshop.main.MainFragmentController;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;
import cn.com.quameren.lecheng.setting.about.AboutFragment;
import cn.com.quameren.lecheng.setting.device.DeviceInformationFragment;
import cn.com.quameren.lecheng.setting.insure.InsureFragment2;
import cn.com.quameren.lecheng.setting.privateinfo.PrivateInformationFragment;
import cn.com.quameren.lecheng.setting.qrcode.ResultCallback;
import cn.com.quameren.lecheng.setting.qrcode.ResultProvider;
import cn.com.quameren.lecheng.setting.safesetting.SafeSettingActivity;
import cn.com.quameren.lecheng.setting.suggestions.SuggestionsFragment;

public class PersonalCenterActivity extends BaseActivity implements
		BindGuideHost, MainFragmentController, ResultProvider {

	LinearLayout contentLayout;
	private ResultCallback qrCodeHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content_main);
		contentLayout = (LinearLayout) findViewById(R.id.layout_content_container);
		Intent intent = getIntent();
		// A missing extra means 0, personal information; values outside 0 to 5 match no case and
		// leave the container empty.
		int type = intent.getIntExtra("type", 0);
		switch (type) {
		case 0:
			showFragment(new PrivateInformationFragment(), false, false);
			break;
		case 1:
			showFragment(new DeviceInformationFragment(), false, false);
			break;
		case 2:
			showFragment(new InsureFragment2(), false, false);
			break;
		case 3:
			showFragment(new SuggestionsFragment(), false, false);
			break;
		case 4:
			showFragment(new AboutFragment(), false, false);
			break;
		case 5:
			// Type 5 starts a separate activity instead, leaving this one behind it with no
			// fragment in the container.
			startActivity(new Intent(this, SafeSettingActivity.class));
			break;
		}
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void goNext() {

	}

	@Override
	public void showFragment(Fragment fragment, boolean backStack,
			boolean flipAnimation) {
		FragmentTransaction trantran = getFragmentManager().beginTransaction();
		if (flipAnimation) {// 跳转页面动画
			trantran.setCustomAnimations(R.animator.bind_guide_activity, R.animator.bind_guide_activity_2, R.animator.bind_guide_activity_3,
					R.animator.bind_guide_activity_4);
		}
		// replace drops whatever page was in the container, so only one page is attached at a
		// time.
		trantran.replace(R.id.layout_content_container, fragment);

		if (backStack) {
			trantran.addToBackStack(fragment.getTag());
		}
		// Allowing state loss lets a swap run even after state is saved, but such a change may be
		// lost on restore.
		trantran.commitAllowingStateLoss();
	}

	@Override
	public void setResultCallback(BaseTitleFragment baseTitleFragment) {
	}

	@Override
	public void setResultCallback(ResultCallback callback) {
		qrCodeHandler = callback;
	}

	@Override
	public void clearFragments() {
		onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only result code 100 with data counts as a scan result, read from the "result" extra;
		// the request code is not checked.
		if (resultCode == 100 && data != null) {
			qrCodeHandler.onResult(data.getStringExtra("result"));
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.push_left_in_translate,
				R.anim.push_right_out_translate);
	}

}

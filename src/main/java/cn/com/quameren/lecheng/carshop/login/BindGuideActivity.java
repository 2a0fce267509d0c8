/*
 * Runs the vehicle-binding guide in one frame layout. It starts with ManualGuideFragment, and
 * setCarResult swaps in CarDataCheckFragment. The fragments call back through the listener methods
 * to move on: back and setJump, checkComplete to go to MainActivity, and setBindStepComplete to go
 * to car selection. The LAUNCH_FROM extra decides whether leaving goes to MainActivity or just
 * pops back. A scan result arriving in onActivityResult goes to the callback stored by
 * setQrCodeRequestCallBack, so that callback must be registered before the result returns.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.Util;
import cn.com.quameren.lecheng.carshop.util.base.FatherActivity;
import cn.com.quameren.lecheng.carshop.util.base.FatherFragment;
import cn.com.quameren.lecheng.setting.qrcode.QrCodeResponseCallBack;

import com.umeng.analytics.MobclickAgent;

public class BindGuideActivity extends FatherActivity implements ILoginCallback,
		QrCodeResponseCallBack {

	protected static final String TAG = "BindGuideActivity";
	private Context mContext = this;

	public static final String LAUNCH_FROM = "launch_from";

	/**
	 * Last fragment passed to addFragmentToActivity or reported by a fragment through
	 * setCurrentShowFragment.
	 */
	private FatherFragment mCurrentShowFragment;
	private int mFragmentLayoutId;
	private QrCodeRequestCallBack mQrCodeRequestCallBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.login);
		mFragmentLayoutId = R.id.login_framelayout;
		FatherFragment mShowFragment = new ManualGuideFragment();
		addFragmentToActivity(mShowFragment, false, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.setDebugMode(true);
		MobclickAgent.updateOnlineConfig(mContext);
	}

	@Override
	public void addFragmentToActivity(Fragment f, boolean addToStack,
			boolean isUseAmin) {
		// The cast means only FatherFragment instances may be passed; any other Fragment throws
		// ClassCastException here.
		mCurrentShowFragment = (FatherFragment) f;
		String fragmentTag = mCurrentShowFragment.getCurrentFragmentTag();
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		if (isUseAmin) {
			ft.setCustomAnimations(R.animator.slide_left_in,
					R.animator.slide_left_out, R.animator.slide_right_in,
					R.animator.slide_right_out);
		}
		// replace removes whatever is in the container, and the fragment's own tag is used both as
		// its lookup tag and as its back-stack entry name.
		ft.replace(mFragmentLayoutId, f, fragmentTag);
		if (addToStack) {
			ft.addToBackStack(fragmentTag);
		}
		ft.commit();
	}

	@Override
	public void back() {
		// When launched from registration there is nothing useful to pop back to, so back goes
		// forward to MainActivity instead.
		if ("RegisterActivity".equals(
				getIntent().getStringExtra(LAUNCH_FROM))) {
			Intent mainIntent = new Intent(BindGuideActivity.this,
					MainActivity.class);
			startActivity(mainIntent);
			finish();
		} else {
			// This pops the back-stack entry pushed by setCarResult, returning to the previous
			// step, or finishes the activity when the stack is empty.
			onBackPressed();
			overridePendingTransition(R.anim.slide_right_in,
					R.anim.slide_right_out);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Checking repeat count 0 makes a held Back key trigger back() once rather than on every
		// auto-repeat.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			back();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public void setCarResult(int result) {
		// The result argument does not change the outcome: a new CarDataCheckFragment is always
		// pushed with the slide animation, so Back returns to the guide.
		CarDataCheckFragment mCarDataFragment = new CarDataCheckFragment();
		addFragmentToActivity(mCarDataFragment, true, true);
	}

	@Override
	public void setBack() {
		back();
	}

	@Override
	public void checkComplete() {
		Intent intent = new Intent(BindGuideActivity.this, MainActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
		this.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 100 with data carries a scanned value; setQrCodeRequestCallBack must
		// have been called first.
		if (resultCode == 100 && data != null) {
			mQrCodeRequestCallBack.setImei(data.getStringExtra("result"));
		}
	}

	@Override
	public void setQrCodeRequestCallBack(QrCodeRequestCallBack callback) {
		mQrCodeRequestCallBack = callback;
	}

	@Override
	public void setCurrentShowFragment(FatherFragment f) {
		mCurrentShowFragment = f;
	}

	@Override
	public void setJump() {
		// Same launch check as back(), but this path always finishes, even when MainActivity is
		// not started.
		if ("RegisterActivity".equals(
				getIntent().getStringExtra(LAUNCH_FROM))) {
			Intent mainIntent = new Intent(BindGuideActivity.this,
					MainActivity.class);
			startActivity(mainIntent);
		}
		this.finish();
	}

	private void startSelectCar() {
		Util.startSelectCarActivity(mContext, false);
		overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
		// Finishing removes the guide from the task so Back from car selection does not return
		// here.
		this.finish();
	}

	@Override
	public void setBindStepComplete() {
		startSelectCar();
	}

}

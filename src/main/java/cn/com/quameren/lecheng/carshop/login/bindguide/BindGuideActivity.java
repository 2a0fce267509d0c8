/*
 * Hosts the bind-guide fragments in R.id.login_framelayout, starting with BindGuideFragment, and
 * moves the user on when they finish. Fragments call back through BindGuideHost: goNext swaps in
 * the mileage check, and onSuccess or clearFragments leave, opening MainActivity when launch_from
 * is found inside RegisterFragment's class name. Scan results with result code 100 go to the
 * callback a fragment registered through setResultCallback(ResultCallback). Result code 20 on
 * request 700, which GPSPositionCheckActivity sets when it succeeds, opens car selection and
 * closes this screen.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.RegisterFragment;
import cn.com.quameren.lecheng.carshop.login.bindcar.CarSelectMainActivity;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;
import cn.com.quameren.lecheng.setting.qrcode.ResultCallback;
import cn.com.quameren.lecheng.setting.qrcode.ResultProvider;

import com.umeng.analytics.MobclickAgent;

/**
 * 绑定引导页面容器，并转发二维码扫描结果
 */
public class BindGuideActivity extends BaseActivity implements BindGuideHost, ResultProvider{
	private BaseTitleFragment currentFragment;
	private int containerId;
	private Context context = this;
	/**
	 * Read from the launch_from extra in onCreate; when it is null neither register check matches,
	 * so leaving only closes or goes back.
	 */
	String launchFrom;
	private ResultCallback scanResultHandler;

	/**
	 * Forwards launchFrom and SET_EXTRA false to car selection, then finishes so back from there
	 * does not return to this guide.
	 */
	private void startCarSelect() {
		Intent intent = new Intent(context, CarSelectMainActivity.class);
		intent.putExtra("SET_EXTRA", false);
		intent.putExtra("launch_from",launchFrom);
		context.startActivity(intent);
		finish();
	}
	
	@Override
	public void onSuccess(){
		// contains, not equals: any launchFrom that is a substring of the full class name matches,
		// e.g. "RegisterFragment".
		if(launchFrom!= null && RegisterFragment.class.getName().contains(launchFrom)){
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		}
		finish();
	}

	@Override
	public void showFragment(Fragment fragment, boolean addToBackStack, boolean animation) {
		currentFragment = (BaseTitleFragment) fragment;
		String name = currentFragment.getSimpleName();
		FragmentTransaction trans = getFragmentManager().beginTransaction();
		if (animation) {
			trans.setCustomAnimations(R.animator.bind_guide_activity, R.animator.bind_guide_activity_2
					, R.animator.bind_guide_activity_3, R.animator.bind_guide_activity_4);// 设置切换动画
		}
		// Tag and back-stack name are both getSimpleName(), so two fragments of the same type
		// share one name.
		trans.replace(containerId, fragment, name);
		if (addToBackStack) {
			trans.addToBackStack(name);
		}
		trans.commit();
	}

	@Override
	public void setResultCallback(BaseTitleFragment currentFragment) {
		this.currentFragment = currentFragment;
	}

	/**
	 * After the bind: the mileage check, whose GPS position step (request 700) ends in car selection.
	 */
	@Override
	public void goNext() {
		showFragment(new CarDataCheckFragment(), true, true);
	}

	@Override
	public void clearFragments() {
		if(launchFrom!= null && RegisterFragment.class.getName().contains(launchFrom)){
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		}else{
			// Outside the register flow, back pops the fragment stack, or closes the activity when
			// only the first, unstacked fragment remains.
			onBackPressed();
			overridePendingTransition(R.anim.bind_guide_activity, R.anim.bind_guide_activity_2);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 100 with data is handled whatever the requestCode; a fragment must have registered
		// through setResultCallback(ResultCallback) before the scan result arrives.
		if (resultCode == 100 && data != null) {
			scanResultHandler.onResult(data.getStringExtra("result"));
		} else if (requestCode == 700 && resultCode == 20) {
			startCarSelect();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		containerId = R.id.login_framelayout;
		showFragment(new BindGuideFragment(), false, false);
		launchFrom = getIntent().getStringExtra("launch_from");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isProcessed = false;
		// Only the first event of a held back key is handled, so clearFragments does not run
		// repeatedly.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			clearFragments();// 返回方法的具体实现
			isProcessed = true;
		}
		else{
			isProcessed = super.onKeyDown(keyCode, event);
		}

		return isProcessed;
	}
	
	@Override
	public void setResultCallback(ResultCallback resultCallback) {
		scanResultHandler = resultCallback;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// 参数true表示打开Umeng DEBUG，false 表示关闭。
		MobclickAgent.setDebugMode(true);
		// 更新友盟在线参数
		MobclickAgent.updateOnlineConfig(context);
	}
	
}

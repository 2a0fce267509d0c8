/*
 * Hosts GPSPositionCheckFragment as the bind guide's second activity, which CarDataCheckFragment's
 * callbacks start for request 700. Its fragment reports through BindGuideHost: onSuccess sets
 * result code 20 and finishes, which BindGuideActivity turns into car selection, while back only
 * pops or closes without that result. QR scan results with result code 100 go to the callback a
 * fragment registered through setResultCallback(ResultCallback).
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;
import cn.com.quameren.lecheng.setting.qrcode.ResultCallback;
import cn.com.quameren.lecheng.setting.qrcode.ResultProvider;

import com.umeng.analytics.MobclickAgent;

/**
 * 绑定引导，GPS位置确认
 */
public class GPSPositionCheckActivity extends BaseActivity implements BindGuideHost, ResultProvider{
	private BaseTitleFragment currentFragment;
	private int containerId;
	private Context context = this;
	private ResultCallback scanResultHandler;
	
	@Override
	public void onSuccess() {
		// 20 is the code BindGuideActivity checks together with request 700; any other exit leaves
		// car selection unopened.
		setResult(20);
		finish();
	}
	
	/**
	 * No step follows the GPS check here; completion goes through onSuccess.
	 */
	@Override
	public void goNext() {
		
	}

	@Override
	public void clearFragments() {
		// Back pops the fragment stack or, with only the first fragment left, finishes with no
		// result set, so the caller gets RESULT_CANCELED.
		onBackPressed();
		overridePendingTransition(R.anim.bind_guide_activity, R.anim.bind_guide_activity_2);
	}

	@Override
	public void showFragment(Fragment fragment, boolean addToBackStack, boolean animation) {
		currentFragment = (BaseTitleFragment) fragment;
		String name = currentFragment.getSimpleName();
		FragmentTransaction trans = getFragmentManager().beginTransaction();
		if(animation){
			trans.setCustomAnimations(R.animator.bind_guide_activity, R.animator.bind_guide_activity_2
					, R.animator.bind_guide_activity_3, R.animator.bind_guide_activity_4);// 设置切换动画
		}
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
	
	@Override
	public void setResultCallback(ResultCallback resultCallback) {
		scanResultHandler = resultCallback;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes are not checked here; only scan results are handled.
		if (resultCode == 100 && data != null) {
			scanResultHandler.onResult(data.getStringExtra("result"));
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		containerId = R.id.login_framelayout;
		currentFragment = new GPSPositionCheckFragment();
		showFragment(currentFragment, false, false);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isProcessed = false;
		// Only the first event of a held back key is handled.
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
	public void onResume() {
		super.onResume();
		// 参数true表示打开Umeng DEBUG，false 表示关闭。
		MobclickAgent.setDebugMode(true);
		// 更新友盟在线参数
		MobclickAgent.updateOnlineConfig(context);
	}
}

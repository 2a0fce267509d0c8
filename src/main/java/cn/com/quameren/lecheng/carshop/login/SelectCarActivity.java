/*
 * Runs the car binding steps after login, choosing at creation from the "bindStep" extra whether
 * to show a fragment or go straight to MainActivity. Fragments talk to it through ILoginCallback
 * and QrCodeResponseCallBack. It keeps the fragment currently shown and the QR callback a fragment
 * registered, and onActivityResult hands scan results back to that callback. The completion paths
 * (setCarResult, checkComplete and setJump) either open MainActivity or return result code 20 to
 * the caller, then finish. The "lauchFrom" extra decides which of these a skip takes.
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
import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.base.FatherActivity;
import cn.com.quameren.lecheng.carshop.util.base.FatherFragment;
import cn.com.quameren.lecheng.setting.qrcode.QrCodeResponseCallBack;

import com.umeng.analytics.MobclickAgent;

//管理Fragment间切换用的Activity，在AndroidManifest中设置
public class SelectCarActivity extends FatherActivity implements ILoginCallback, QrCodeResponseCallBack{
	
	protected static final String TAG = "SelectCarActivity";
	private int mFragmentLayoutId ;
    private Context mContext = this;
    /**
     * A fragment sets this through setQrCodeRequestCallBack before a scan; a scan result with code
     * 100 is then passed to it.
     */
    private QrCodeRequestCallBack mQrCodeRequestCallBack; // 扫码完毕后的数据回调
    //当前显示的Fragment，在切换Fragment的时候用来取得Tag
    private FatherFragment mCurrentShowFragment ;
	
    /**
     * Null when the extra is absent; setJump treats null like any value other than "login".
     */
    private String mLauchFrom;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //通过一个FrameLayout实现界面切换效果请参开同包下的相关文件 layout/login.xml
        setContentView(R.layout.login);
        //替换界面用
        mFragmentLayoutId = R.id.login_framelayout ;
        //用Fragment实现登陆过程中的各个界面
        
        mLauchFrom = getIntent().getStringExtra("lauchFrom");
        
        // getStringExtra returns null when the extra is missing and step.equals then throws, so
        // every launch must supply "bindStep".
        String step = getIntent().getStringExtra("bindStep");
        Logger.i(TAG, "step:" + step);
        if (step.equals("bindedTerminal")) {
        	addFragmentToActivity(mCurrentShowFragment, false, false);
        } else if (step.equals("setStyle")) {
        	// "setStyle" skips the binding screens entirely: MainActivity opens and this activity
        	// finishes. "verifyMileage" and "verifyLocation" add no fragment.
        	startActivity(new Intent(mContext, MainActivity.class));
			overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
			finish();
        } else if (step.equals("verifyMileage")) {
        } else if (step.equals("verifyLocation")) {
        }
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.setDebugMode(true);
        MobclickAgent.updateOnlineConfig(mContext);
    }
    
    /**
	 * 使用FragmentTransaction添加新的Fragment
	 * @param fragment
	 * @param addToStack
	 * @param isUseAmin
	 */
	@Override
	public void addFragmentToActivity(Fragment fragment , boolean addToStack , boolean isUseAmin)
	{
		// Recorded before the transaction so the tracked fragment matches what is being shown.
		mCurrentShowFragment = (FatherFragment)fragment ;
		String fragmentTag = mCurrentShowFragment.getCurrentFragmentTag() ;
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		if(isUseAmin)
		{
			ft.setCustomAnimations(R.animator.slide_left_in, R.animator.slide_left_out, 
					R.animator.slide_right_in, R.animator.slide_right_out);
		}
		ft.replace(mFragmentLayoutId, fragment, fragmentTag);
		if(addToStack)
		{
			ft.addToBackStack(fragmentTag);
		}
		// commitAllowingStateLoss does not throw when it runs after the state has been saved, but
		// the change can then be lost if that state is restored.
		ft.commitAllowingStateLoss();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy() ;
	}
	
	/*
	 * 返回键
	 */
	@Override
	public void back() {
		onBackPressed();
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}
	
	/**
	 * 重写回退键，如果当前只有一个Activity，就退出程序，如果推出了其他的Fragment就退出最新的Fragment
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flagReturn = false ;
		if(keyCode==KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			back();
			flagReturn = true ;
		}
		else
		{
			flagReturn = super.onKeyDown(keyCode, event) ;
		}
		return flagReturn ;
	}

	@Override
	public void setCarResult(int result) {
		startActivity(new Intent(mContext, MainActivity.class));
		overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
		finish();
	}

	@Override
	public void setBindStepComplete() {

	}

	@Override
	public void setBack() {
		back();
	}

	@Override
	public void checkComplete() {
		startActivity(new Intent(SelectCarActivity.this, MainActivity.class));
		overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode , int resultCode , Intent data) {
        // Only the result code is checked, not the request code. 100 carries the scanned value in
        // the "result" extra for the registered callback, 20 means skip and is handled as setJump,
        // and other codes are ignored.
        if (resultCode == 100) {
        	if (data != null) {
        		mQrCodeRequestCallBack.setImei(data.getStringExtra("result")); // 回调结果。
			}
        } else if (resultCode == 20){
        	setJump();
        }
	}

	@Override
	public void setQrCodeRequestCallBack(QrCodeRequestCallBack callback) {
		mQrCodeRequestCallBack = callback;
	}

	@Override
	public void setCurrentShowFragment(FatherFragment f) {
		mCurrentShowFragment = f ;
	}
	
	/*
	 * 跳过绑定环节
	 */
	@Override
	public void setJump(){
		// Example: "login" gives setResult(20) and finish, so the launching activity receives code
		// 20, the same code treated as skip above. "animotion", any other value, and null all run
		// checkComplete and open MainActivity.
		if(mLauchFrom != null) {
			if (mLauchFrom.equals("animotion")) {
				checkComplete();
			} else if (mLauchFrom.equals("login")) {
				setResult(20);
				finish();
			} else {
				checkComplete();
			}
		} else {
			checkComplete();
		}
		
	}

}

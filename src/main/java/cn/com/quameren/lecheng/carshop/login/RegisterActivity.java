/*
 * Hosts the registration flow in one activity: RegisterFragment is shown first in the login
 * FrameLayout, and later screens are swapped in through addFragmentToActivity by fragments calling
 * back through IActivityCallback. An unrepeated back key press goes through back(), which lets
 * onBackPressed pop the newest fragment or close the activity and then plays a slide-right
 * transition. startBindActivity ends registration by opening BindGuideActivity and finishing this
 * activity. Umeng analytics is refreshed on each resume.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.main.IActivityCallback;
import cn.com.quameren.lecheng.carshop.util.base.FatherActivity;
import cn.com.quameren.lecheng.carshop.util.base.FatherFragment;

import com.umeng.analytics.MobclickAgent;

public class RegisterActivity  extends FatherActivity implements IActivityCallback{
	
	public static final String TAG = "RegisterActivity" ;
    private Context mContext = this;
    private int mFragmentLayoutId ;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         //通过一个FrameLayout实现界面切换效果请参开同包下的相关文件 layout/login.xml
        setContentView(R.layout.login);
        //替换界面用
        mFragmentLayoutId = R.id.login_framelayout ;
        //用Fragment实现登陆过程中的各个界面
		Fragment mShowFragment = new RegisterFragment();
		// The first fragment is not put on the back stack, so back from it leaves the activity
		// instead of showing an empty container.
		addFragmentToActivity(mShowFragment, false, false);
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
		// Every fragment passed in must be a FatherFragment or this cast throws; its tag names
		// both the fragment and its back stack entry.
		String fragmentTag = ((FatherFragment)fragment).getCurrentFragmentTag() ;
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		if(isUseAmin)
		{
			// The four animators are enter, exit, pop enter and pop exit, so moving forward slides
			// left and popping slides right.
			ft.setCustomAnimations(R.animator.slide_left_in, R.animator.slide_left_out, 
					R.animator.slide_right_in, R.animator.slide_right_out);
		}
		ft.replace(mFragmentLayoutId, fragment, fragmentTag);
		if(addToStack)
		{
			ft.addToBackStack(fragmentTag);
		}
		// Plain commit throws IllegalStateException if it runs after the activity has saved its
		// state.
		ft.commit();
	}
	
	/*
	 * 返回键
	 */
	@Override
	public void back() {
		onBackPressed();
		// Set after onBackPressed so that, when the back press finishes the activity, the closing
		// transition slides right.
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}
	
	/**
	 * 重写回退键，如果当前只有一个Activity，就退出程序，如果推出了其他的Fragment就退出最新的Fragment
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flagReturn = false ;
		// Requiring repeat count 0 makes a held back key act only once; repeats and other keys get
		// the default handling.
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

	public void startBindActivity() {
		Intent intent = new Intent(mContext, BindGuideActivity.class);
		// Tells BindGuideActivity it was started from registration; finish removes this activity,
		// so back from the bind guide does not return here.
		intent.putExtra("launch_from", RegisterActivity.TAG);
		startActivity(intent);
		finish();
	}
     
    
    
}

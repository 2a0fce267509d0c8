/*
 * Shows the manual installation guide screen inside a host activity that must implement
 * ILoginCallback; the host is captured on attach and told on every start that this fragment is the
 * one showing. The layout is set in onActivityCreated before init and setEvent run, because
 * setEvent finds its views by id in mBodyView. The underlined detail link opens
 * QuickInstallActivity. The install button asks the host to push a new HardwareConnectFragment
 * with animation.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.base.FatherFragment;
import cn.com.quameren.lecheng.setting.quickinstall.QuickInstallActivity;

public class ManualGuideFragment extends FatherFragment{
	
	private static final String TAG = "ManualGuideFragment" ;
	//接口：用于连载回调函数
	private ILoginCallback mCallback ;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Logger.d("ManualGuideFragment", "onAttach");
		// The cast throws ClassCastException if the host activity does not implement
		// ILoginCallback; the skip button, the install button and onStart all go through this
		// reference.
		mCallback = (ILoginCallback)activity ;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setLayout(R.layout.login_manual_guide_new);
		init() ;
		setEvent() ;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Runs on each start, so when this fragment comes back from the back stack the host again
		// records it as the current one.
		mCallback.setCurrentShowFragment(this);
	}
	
	private void init()
	{
		mTitle.setText(mContext.getResources().getString(R.string.login_manual_guide));
		mRightTitle.setText(mContext.getResources().getString(R.string.jump));
		// The skip button gets its text and listener but stays hidden, so setJump is reached from
		// here only if something else makes it visible.
		mRightTitle.setVisibility(View.GONE);
		mRightTitle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//返回到MainActivity，跳到首页
				mCallback.setJump() ;
			}
		});
	}
	
	private void setEvent()
	{
		if ("LC".equals("LC")) {
			TextView installDetail = (TextView) mBodyView.findViewById(
					R.id.login_manual_guider_detail_description);
			installDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 设置下划线
			installDetail.setText(mContext.getResources().getString(
					R.string.modify_box_check_box_detail_description));
			installDetail.setTextColor(mContext.getResources().getColor(R.color.dignosis_have_error_color));
			installDetail.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(getActivity(), QuickInstallActivity.class));
				}
			});
		}
		
		Button installBtn = (Button) mBodyView.findViewById(R.id.login_manual_guider_installbtn);
		installBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				FatherFragment mCurrentShowFragment = new HardwareConnectFragment() ;
				// true, true puts the new fragment on the back stack, so back returns to this
				// guide, and uses the slide animations.
				mCallback.addFragmentToActivity(mCurrentShowFragment, true, true);
			}
		});
	}

}

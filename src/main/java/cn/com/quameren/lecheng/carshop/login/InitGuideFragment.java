/*
 * Shows the first-run guide screen inside the login activity. Once the activity is created it
 * loads the guide layout, sets the title and a right-hand skip label, and wires the install
 * button. The host activity must implement ILoginCallback. That callback is cast on attach and
 * then used to register this fragment as the one shown, to skip the guide, and to push
 * HardwareConnectFragment.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.base.FatherFragment;

/**
 * 引导页
 */
public class InitGuideFragment extends FatherFragment{
    private static final String TAG = "InitGuideFragment";
    private ILoginCallback mCallback;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger.d(TAG, "onAttach");
        // Throws ClassCastException if the host activity does not implement ILoginCallback, and
        // every later callback call relies on this field.
        mCallback = (ILoginCallback) activity;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout is set before init and setEvent, because both look up views in it.
        setLayout(R.layout.login_init_guide);
        init();
        setEvent();
    }
    
    @Override
    public void onStart() {
    	super.onStart();
    	// Tells the host which fragment is on screen each time this one starts.
    	mCallback.setCurrentShowFragment(this);
    }
    
    private void init() {
        mTitle.setText(mContext.getResources().getString(R.string.login_init_guide));
        mRightTitle.setText(mContext.getResources().getString(R.string.jump));
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                mCallback.setJump();
            }
        });
    }
    
    private void setEvent() {
        // The install button pushes the hardware-connect step through the host.
        Button installBtn = (Button)mBodyView.findViewById(R.id.login_init_guider_installbtn);
        installBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                FatherFragment mCurrentShowFragment = new HardwareConnectFragment();
                mCallback.addFragmentToActivity(mCurrentShowFragment, true, true);
            }
        });
    }
}

/*
 * Lets the user replace the bound device by entering a new IMEI, typed or scanned, plus a code,
 * then submitting them. onAttach takes the host as both the fragment controller and the scan
 * ResultProvider. onActivityCreated registers this fragment for scan results and wires
 * ScanClickListener and SubmitClickListener. A scan result arrives through onResult, is parked in
 * scannedImei and is copied into the IMEI field on the next onResume. SubmitClickListener
 * validates the fields and sends them with changeRequest.
 */
package cn.com.quameren.lecheng.setting.device;

import cn.com.quameren.lecheng.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import cn.com.quameren.lecheng.carshop.main.MainFragmentController;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;
import cn.com.quameren.lecheng.setting.qrcode.ResultCallback;
import cn.com.quameren.lecheng.setting.qrcode.ResultProvider;

/**
 * 更换设备
 *
 */
public class ChangeDeviceFragment extends BaseTitleFragment implements ResultCallback{

    private Button submitButton;
    private ImageButton scanButton;
    EditText imeiEdit;
    EditText codeEdit;
    
	/**
	 * Set in onAttach, which runs before onActivityCreated registers this fragment on it.
	 */
	private ResultProvider scanCallback;
    /**
     * Holds a scan result until the next onResume copies it into imeiEdit; empty otherwise.
     */
    private String scannedImei = "";
	
	/**
	 * Reused by SubmitClickListener for every submit.
	 */
	ChangeDeviceRequest changeRequest = new ChangeDeviceRequest();

	@Override
	public void onResult(String result) {
		// Only stores the value; onResume later writes it into the field.
		this.scannedImei = result;
	}
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	super.setContentLayout(R.layout.fragment_change_device);
    	titleText.setText(R.string.device_set_reset);
    	scanCallback.setResultCallback(this);
    	rightTextView.setVisibility(View.GONE);
    	
    	imeiEdit = (EditText)contentContainer.findViewById(R.id.imei_edit);
    	scanButton = (ImageButton)contentContainer.findViewById(R.id.scan_button);
    	codeEdit = (EditText)contentContainer.findViewById(R.id.code);
    	submitButton = (Button)contentContainer.findViewById(R.id.submit);
    	
    	scanButton.setOnClickListener(new ScanClickListener(this));
    	
    	submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    	// Both casts throw ClassCastException unless the host implements MainFragmentController
    	// and ResultProvider.
    	mainActivity = (MainFragmentController)activity;
    	scanCallback = (ResultProvider)activity;
    }

    @Override
    public void onPause() {
    	super.onPause();
    	// Hides the keyboard for both inputs when the screen pauses.
    	InputMethodManager manager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    	manager.hideSoftInputFromWindow(imeiEdit.getWindowToken(), 0);
    	manager.hideSoftInputFromWindow(codeEdit.getWindowToken(), 0);
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	// scannedImei is cleared once copied, so later resumes leave the user's corrections alone.
    	if (!TextUtils.isEmpty(scannedImei)) {
    		imeiEdit.setText(scannedImei);
    		scannedImei = "";
    	}
    }

    /**
     * 提交失败：提示网络错误
     */
    void onLoadFailed(View.OnClickListener retry) {
        // Called by SubmitClickListener when the request fails; it only shows the network error
        // toast.
        ToastUtil.showResourceToast(context, R.string.net_error);
    }
}

/*
 * Shows the device's name, brand, model and price, fetched with GetDeviceInfoRequest for the IMEI
 * in the stored login status, and offers a change button that opens ChangeDeviceFragment through
 * the host. Every onStart sets the layout, binds the views and starts a fresh request with the
 * loading indicator shown. A successful reply calls showContent and fills the fields. A failure
 * calls onLoadFailed, which shows a toast and, on request errors, makes a tap on the content area
 * retry.
 */
package cn.com.quameren.lecheng.setting.device;

import cn.com.quameren.lecheng.R;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.main.MainFragmentController;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;
import cn.com.quameren.lecheng.carshop.util.network.AbstractRequestCallback;
import cn.com.quameren.lecheng.setting.insure.DeviceInformationResponse;
import cn.com.quameren.lecheng.setting.insure.GetDeviceInfoRequest;

/**
 * 设备管理
 *
 */
public class DeviceInformationFragment extends BaseTitleFragment{

    TextView nameView;
    TextView brandView;
    TextView modelView;
    TextView priceView;
	private Button changeButton;
	
	/**
	 * Set in onAttach; ChangeClickListener uses it to show the next fragment.
	 */
	MainFragmentController hostActivity;
	
    private GetDeviceInfoRequest deviceInfoRequest = new GetDeviceInfoRequest();
    
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    	hostActivity = (MainFragmentController)activity;
    }
    
    @Override
    public void onStart() {
    	super.onStart();
    	super.setContentLayout(R.layout.fragment_device_information);
    	titleText.setText(R.string.device_set_info);
    	rightTextView.setVisibility(View.GONE);
    	
        nameView = (TextView)contentContainer.findViewById(R.id.name);
        brandView = (TextView)contentContainer.findViewById(R.id.brand);
        modelView = (TextView)contentContainer.findViewById(R.id.model);
        priceView = (TextView)contentContainer.findViewById(R.id.price);
        
    	changeButton = (Button)contentContainer.findViewById(R.id.submit);
    	changeButton.setOnClickListener(new ChangeClickListener(this));
    	
    	deviceInfoRequest.startRequest(new AbstractRequestCallback<DeviceInformationResponse>() {
			@Override
			public void onRequestFailed(int errorCode, String message) {
				// Captured so the retry click can reuse this same callback.
				final AbstractRequestCallback<DeviceInformationResponse> callback = this;
				onLoadFailed(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Each retry re-reads the IMEI from the stored login status and shows the
						// loading indicator again.
						deviceInfoRequest.startRequest(callback, PreferenceStore.getLoginStatus().getImei());
						showLoading();
					}
				});
			}

			@Override
			public void onRequestSuccess(DeviceInformationResponse t) {
				// Only code 0 counts as success. A null reply or any other code fails without a
				// retry handler.
				if (t != null && t.getCode() == 0) {
					showContent();
					// On success with no data, loading is hidden and the fields are left as they
					// were.
					if (t.getData() != null) {
						nameView.setText(t.getData().getName());
						brandView.setText(t.getData().getBrand());
						modelView.setText(t.getData().getModel());
						priceView.setText(t.getData().getPrice());
					}
				} else {
					onLoadFailed(null);
				}
			}
		}, PreferenceStore.getLoginStatus().getImei());
    	showLoading();
    }

    /**
     * 加载成功：关闭加载框
     */
    void showContent() {
        hideLoading();
        // Removes any retry handler that a previous failure left on the content area.
        contentContainer.setOnClickListener(null);
    }

    /**
     * 加载失败：关闭加载框并提示；retry不为空时点击页面重新加载
     */
    void onLoadFailed(View.OnClickListener retry) {
        hideLoading();
        ToastUtil.showResourceToast(context, R.string.net_error);
        contentContainer.setOnClickListener(retry);
    }
}

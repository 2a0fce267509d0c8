/*
 * Confirms the car's starting mileage in the bind guide, using six digit cells fed by a static
 * buffer and a custom keyboard. Each start registers with the host and rebuilds views, callbacks
 * and listeners, and each resume asks the server for the vehicle's mileage. If the server can read
 * it, the formatted value fills the buffer, editing stays locked and submit sends the
 * verifyMileage bind step; if not, mileageVerified opens the keyboard and submit sends the typed
 * value as the initial mileage. Either success starts GPSPositionCheckActivity for request 700 on
 * the host activity, and pause stops all three requests.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.requests.BindStepRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetMileageRequest;
import cn.com.quameren.lecheng.carshop.login.requests.InitMileageRequest;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.NumberFormatUtil;

/**
 * 绑定引导，里程数确认
 */
public class CarDataCheckFragment extends BaseTitleFragment {
	/**
	 * Set in onAttach; onStart registers this fragment on it.
	 */
	private BindGuideHost host;
	
	private TextView digitView1;
	private TextView digitView2;
	
	private TextView digitView3;
	private TextView digitView4;
	private TextView digitView5;
	private TextView digitView6;

	private BindStepRequest bindRequest = new BindStepRequest();
	private ResultCallback bindCallback;

	private boolean isSetMode;

	private Button submitButton;
	/**
	 * Button label saved by disableSubmit before it overwrites it, and restored when a later
	 * mileage query succeeds.
	 */
	private CharSequence submitText;
	
	private GetMileageRequest mileageRequest = new GetMileageRequest();	// 里程数查询
	private ResultCallback mileageCallback;
	
	private InitMileageRequest initRequest = new InitMileageRequest();		// 初始化里程数
	private ResultCallback initCallback;
	TextView mileageText;
	
	/**
	 * Static, so every instance and the listener classes share one buffer of typed or loaded
	 * digits; onActivityCreated empties it for each new view.
	 */
	static StringBuilder inputBuffer = new StringBuilder(6);
	KeyboardView keyboardView;
	
	/**
	 * True when the server cannot read mileage: the keyboard listeners work and submit initialises
	 * the typed value. False keeps the loaded value and makes submit verify it instead.
	 */
	boolean mileageVerified;
	/**
	 * 更新六位里程数
	 * 
	 * @param inputBuffer
	 */
	void updateDigits(StringBuilder inputBuffer) {
		String stringBuffer = inputBuffer.toString();
		char[] charBuffer = stringBuffer.toCharArray();
		int charBufferSize = inputBuffer.length();
		
		// Digits are right-aligned and padded with zeros on the left, e.g. buffer "123" shows 0 0
		// 0 1 2 3. Length 7 shows only the first six characters, and longer buffers leave the
		// cells unchanged.
		switch (charBufferSize) {
			case 0:
				digitView1.setText("0");
				digitView2.setText("0");
				digitView3.setText("0");
				digitView4.setText("0");
				digitView5.setText("0");
				digitView6.setText("0");
				break;
			case 1:
				digitView1.setText("0");
				digitView2.setText("0");
				digitView3.setText("0");
				digitView4.setText("0");
				digitView5.setText("0");
				digitView6.setText(String.valueOf(charBuffer[0]));
				break;
			case 2:
				digitView1.setText("0");
				digitView2.setText("0");
				digitView3.setText("0");
				digitView4.setText("0");
				digitView5.setText(String.valueOf(charBuffer[0]));
				digitView6.setText(String.valueOf(charBuffer[1]));
				break;
			case 3:
				digitView1.setText("0");
				digitView2.setText("0");
				digitView3.setText("0");
				digitView4.setText(String.valueOf(charBuffer[0]));
				digitView5.setText(String.valueOf(charBuffer[1]));
				digitView6.setText(String.valueOf(charBuffer[2]));
				break;
			case 4:
				digitView1.setText("0");
				digitView2.setText("0");
				digitView3.setText(String.valueOf(charBuffer[0]));
				digitView4.setText(String.valueOf(charBuffer[1]));
				digitView5.setText(String.valueOf(charBuffer[2]));
				digitView6.setText(String.valueOf(charBuffer[3]));
				break;
			case 5:
				digitView1.setText("0");
				digitView2.setText(String.valueOf(charBuffer[0]));
				digitView3.setText(String.valueOf(charBuffer[1]));
				digitView4.setText(String.valueOf(charBuffer[2]));
				digitView5.setText(String.valueOf(charBuffer[3]));
				digitView6.setText(String.valueOf(charBuffer[4]));
				break;
			case 6:
			case 7:
				digitView1.setText(String.valueOf(charBuffer[0]));
				digitView2.setText(String.valueOf(charBuffer[1]));
				digitView3.setText(String.valueOf(charBuffer[2]));
				digitView4.setText(String.valueOf(charBuffer[3]));
				digitView5.setText(String.valueOf(charBuffer[4]));
				digitView6.setText(String.valueOf(charBuffer[5]));
				break;
			default:
				break;
		}
	}
	
	final boolean validateMileage(final StringBuilder inputBuffer) {
		boolean validated = true;
		// Only an empty buffer fails; a typed "0" passes, and the keyboard listener caps the
		// length at six.
		if (inputBuffer.length() == 0) {
			ToastUtil.showToast(context, "里程初始化不能为0");
			validated = false;
		}
		return validated;
	}

	/**
	 * Called on every onStart, so the views are looked up and all three callbacks are recreated
	 * each time the fragment becomes visible.
	 */
	private void initViews() {
		mileageText = (TextView) contentContainer.findViewById(R.id.login_cardata_check_init_description);
		titleText.setText(context.getResources().getString(R.string.login_data_check_title));
		rightTextView.setVisibility(View.GONE);
		// Only arguments with isSet false show the right title item; BindGuideActivity.goNext
		// creates this fragment without arguments, so there it stays hidden.
		if (getArguments() != null) {
			isSetMode = getArguments().getBoolean("isSet", false);
			if (isSetMode) {
				rightTextView.setVisibility(View.GONE);
			}else{
				rightTextView.setVisibility(View.VISIBLE);
			}
		}
		
		digitView1 = (TextView) contentContainer.findViewById(R.id.login_cardata_check_number1);
		digitView2 = (TextView) contentContainer.findViewById(R.id.login_cardata_check_number2);
		digitView3 = (TextView) contentContainer.findViewById(R.id.login_cardata_check_number3);
		digitView4 = (TextView) contentContainer.findViewById(R.id.login_cardata_check_number4);
		digitView5 = (TextView) contentContainer.findViewById(R.id.login_cardata_check_number5);
		digitView6 = (TextView) contentContainer.findViewById(R.id.login_cardata_check_number6);
		
		// Sent for a typed initial mileage. The GPS check is started on the host activity, so its
		// request-700 result reaches BindGuideActivity.onActivityResult, not this fragment.
		initCallback = new ResultCallback() {
			@Override
			public void onCallback(BaseResponse resp) {
				hideLoading();
				if (resp.succeed()) {
					ToastUtil.showToast(context, "初始化成功");
					Intent intent = new Intent(context, GPSPositionCheckActivity.class);
					getActivity().startActivityForResult(intent, 700);
					getActivity().overridePendingTransition(R.anim.car_data_check_fragment, R.anim.car_data_check_fragment_2);
				} else {
					ToastUtil.showToast(context, resp.getMessage().trim());
				}
			}
		};
		
		mileageCallback = new ResultCallback<GetMileageRequest.GetMileStatusBean>() {
			@Override
			public void onCallback(GetMileageRequest.GetMileStatusBean result) {
				hideLoading();
				if (result.succeed()) {
					// Restores the button only if an earlier failed query disabled it and saved
					// its label.
					if (!submitButton.isEnabled() && submitText != null) {
						submitButton.setClickable(true);
						submitButton.setEnabled(true);
						submitButton.setText(submitText);
					}
					// Boolean.valueOf is true only for "true", ignoring case; any other text leads
					// to manual entry.
					boolean canReadMileage = Boolean.valueOf(result.getCanReadMileage().trim());
					if (canReadMileage) {
						mileageText.setText(context.getString(R.string.login_cardata_check_description));
						String mileage = result.getMileage().trim();
						// Throws NumberFormatException if the mileage is not numeric. The
						// formatted text replaces whatever the buffer held.
						double mil = Double.valueOf(mileage);
						mileage = NumberFormatUtil.format(mil);
						inputBuffer.setLength(0);
						inputBuffer.append(mileage);
						updateDigits(inputBuffer);
						// Server value loaded: the keyboard stays locked and submit verifies
						// rather than initialises.
						mileageVerified = false;
					}
					else {
						mileageText.setText(context.getString(R.string.login_cardata_check_description_edit));
						// The user must type the mileage; the buffer keeps what it held, which is
						// empty right after onActivityCreated.
						mileageVerified = true;
					}
				} else {
					ToastUtil.showToast(context, result.getMessage().trim());
					mileageText.setText(context.getString(R.string.login_cardata_check_description));
					// mileageVerified false means submit would verify, but the button stays
					// disabled until a later query succeeds.
					mileageVerified = false;
					disableSubmit();
				}
			}
		};
		
		// Sent when the loaded mileage is confirmed; on success it continues to the same GPS check
		// as initCallback.
		bindCallback = new ResultCallback() {
			@Override
			public void onCallback(BaseResponse resp) {
				hideLoading();
				if (resp.succeed()) {
					ToastUtil.showToast(context, "设置绑定成功！");
					Intent intent = new Intent(context, GPSPositionCheckActivity.class);
					getActivity().startActivityForResult(intent, 700);
					getActivity().overridePendingTransition(R.anim.car_data_check_fragment, R.anim.car_data_check_fragment_2);
				} else {
					ToastUtil.showToast(context, resp.getMessage().trim());
				}
			}
		};
	}
	
	/**
	 * 禁用屏幕底部下一步按钮
	 */
	final void disableSubmit() {
		// Saves the label only while the button is enabled, so repeated failures do not replace
		// the saved text with the disabled message.
		if (submitButton.isEnabled()) {
			submitText = submitButton.getText();
		}
		submitButton.setClickable(false);
		submitButton.setEnabled(false);
		submitButton.setText("亲，不能点哦 !");
	}
	
	private void bindListeners() {
		LinearLayout inputLined = (LinearLayout) contentContainer.findViewById(R.id.login_cardate_check_totalayout);
		inputLined.setOnClickListener(new HideKeyboardClickListener(this));
		
		keyboardView = (KeyboardView) contentContainer.findViewById(R.id.login_cardate_keyboard_view);
		Keyboard keyboard = new Keyboard(context, R.xml.car_data_check_fragment);
		keyboardView.setKeyboard(keyboard);
		keyboardView.setEnabled(true);
		keyboardView.setPreviewEnabled(true);
		keyboardView.setOnKeyboardActionListener(new KeyboardActionListener(this));
		
		LinearLayout mileageKeyboardShow = (LinearLayout) contentContainer.findViewById(R.id.login_cardate_checknumber_linelayout);
		mileageKeyboardShow.setOnClickListener(new KeyboardToggleClickListener(this));
		
		submitButton = (Button) contentContainer.findViewById(R.id.login_cardata_next_btn);
		submitButton.setOnClickListener(new SubmitClickListener(this));
	}

	/**
	 * 显示键盘
	 */
	final void showKeyboard() {
		keyboardView.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏键盘
	 */
	final void hideKeyboard() {
		// INVISIBLE keeps the keyboard's layout space; the toggle listener treats INVISIBLE and
		// GONE alike.
		keyboardView.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Not a host callback: SubmitClickListener calls it when the mileage came from the server, and
	 * it posts the verifyMileage step for the logged-in user.
	 */
	void onSuccess() {
		showLoading();
		bindRequest.startRequest(bindCallback, PreferenceStore.getLoginStatus().getUserId(), "verifyMileage");
	}
	
	void requestMileage(String vehicleId) {
		showLoading();
		mileageRequest.startRequest(mileageCallback, vehicleId);
	}

	void initMileage(String vehicleId, String mileage) {
		showLoading();
		// Sends the raw buffer text, so typed leading zeros are kept, e.g. "001250".
		initRequest.startRequest(initCallback, vehicleId, mileage, "init");
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentLayout(R.layout.car_data_check_fragment);
		// Clears the static buffer so digits from an earlier instance do not show in this one.
		if (inputBuffer.length() > 0) {
			inputBuffer.delete(0, inputBuffer.length());
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The activity must implement BindGuideHost, or this cast throws ClassCastException.
		host = (BindGuideHost) activity;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// All three requests are stopped on pause; onResume starts the mileage query again.
		mileageRequest.stop();
		initRequest.stop();
		bindRequest.stop();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		final String vehicleId = PreferenceStore.getLoginStatus().getVehicleId();
		// The query runs on every resume, and a successful read replaces inputBuffer.
		requestMileage(vehicleId);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Both setup steps run before onResume starts the mileage query, whose callback uses the
		// submit button and digit views they set.
		host.setResultCallback(this);
		initViews();
		bindListeners();
	}
}

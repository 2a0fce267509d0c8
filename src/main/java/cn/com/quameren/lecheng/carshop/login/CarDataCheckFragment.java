/*
 * Lets the user confirm or enter the vehicle's odometer mileage, shown as six digit cells. On
 * resume it queries mileage for the stored vehicle id. If the reply says the mileage can be read,
 * the formatted value fills the shared static builder and is shown read-only. Otherwise the cells
 * become editable through an on-screen KeyboardView. The next button then either sends the typed
 * value as an "init" request or records the "verifyMileage" bind step. Both success paths open
 * GPSPositionCheckActivity from the host activity. Callbacks are built in onStart before the first
 * request in onResume, and all three requests are stopped in onPause.
 */
package cn.com.quameren.lecheng.carshop.login;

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
import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.SpManager;
import cn.com.quameren.lecheng.carshop.util.ToastManager;
import cn.com.quameren.lecheng.carshop.util.Util;
import cn.com.quameren.lecheng.carshop.util.base.FatherFragment;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

public class CarDataCheckFragment extends FatherFragment {

	private final static String TAG = "CarDataCheckFragment";

	/**
	 * The host activity, cast in onAttach, so the host must implement ILoginCallback.
	 */
	private ILoginCallback mCallback;
	private Button nextBtn;
	/**
	 * Label of the next button saved when it is disabled, restored after a later successful
	 * mileage query.
	 */
	private CharSequence nextText;
	private KeyboardView mKeyboardView;
	private TextView mTextView1, mTextView2, mTextView3, mTextView4,
			mTextView5, mTextView6;
	private TextView mDescriptionTextView;

	/**
	 * Read from the "isSet" argument; when true, the right title stays hidden.
	 */
	private boolean isSet = false;

	/**
	 * Static, so it is shared by every instance; it holds the typed digits or the formatted
	 * mileage, and is emptied in onActivityCreated.
	 */
	private static StringBuilder mStrBuilder = new StringBuilder(6);

	private GetMileageRequest mGetMileageRequest = new GetMileageRequest();
	private InitMileageRequest mInitMileageRequest = new InitMileageRequest();
	private BindStepRequest bindStepRequest = new BindStepRequest();
	private ResultCallback mInitMileCallback;
	private ResultCallback mGetMileCallBack;
	private ResultCallback mSetBindStepCallback;
	// 根据CAN是否可以获取里程，判断是否可以编辑
	private boolean mIsMileInitEnable = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Logger.d(TAG, "onAttach");
		mCallback = (ILoginCallback) activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setLayout(R.layout.login_cardata_check);
		// 清空静态的StringBuilder，避免重新创建时数据累积
		if (mStrBuilder.length() > 0) {
			mStrBuilder.delete(0, mStrBuilder.length());
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		mCallback.setCurrentShowFragment(this);
		init();
		setEvent();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-queries on every resume, including the return from GPSPositionCheckActivity, so the
		// displayed mileage and edit mode are refreshed each time.
		getMileageRequest(SpManager.getInstance().getVehicleId());
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stopping all requests here keeps callbacks from touching views while the fragment is not
		// in the foreground.
		mGetMileageRequest.stop();
		mInitMileageRequest.stop();
		bindStepRequest.stop();
	}

	private void init() {

		mDescriptionTextView = (TextView) mBodyView
				.findViewById(R.id.login_cardata_check_init_description);
		mTitle.setText(mContext.getResources().getString(
				R.string.login_data_check_title));
		mRightTitle.setVisibility(View.GONE);

		// Without arguments, the right title keeps the GONE set just above.
		if (getArguments() != null) {
			isSet = getArguments().getBoolean("isSet", false);
			if (isSet) {
				mRightTitle.setVisibility(View.GONE);
			} else {
				mRightTitle.setVisibility(View.VISIBLE);
			}
		}

		mTextView1 = (TextView) mBodyView
				.findViewById(R.id.login_cardata_check_number1);
		mTextView2 = (TextView) mBodyView
				.findViewById(R.id.login_cardata_check_number2);
		mTextView3 = (TextView) mBodyView
				.findViewById(R.id.login_cardata_check_number3);
		mTextView4 = (TextView) mBodyView
				.findViewById(R.id.login_cardata_check_number4);
		mTextView5 = (TextView) mBodyView
				.findViewById(R.id.login_cardata_check_number5);
		mTextView6 = (TextView) mBodyView
				.findViewById(R.id.login_cardata_check_number6);

		mInitMileCallback = new ResultCallback() {

			@Override
			public void onCallback(
					BaseResponse obdResponseWrapper) {
				hideProgress();
				if (obdResponseWrapper.succeed()) {
					ToastManager.show(mContext, "初始化成功");
					Intent bindIntent = new Intent(mContext,
							GPSPositionCheckActivity.class);
					// Started on the activity, so result 700 goes to the host activity's
					// onActivityResult, not to this fragment.
					getActivity()
							.startActivityForResult(bindIntent, 700);
					getActivity().overridePendingTransition(
							R.anim.slide_left_in, R.anim.slide_left_out);
				} else {
					ToastManager.show(mContext, obdResponseWrapper.getMessage()
							.trim());
				}
			}
		};

		mGetMileCallBack = new ResultCallback<GetMileageRequest.GetMileStatusBean>() {

			@Override
			public void onCallback(GetMileageRequest.GetMileStatusBean getMileStatusBean) {
				hideProgress();
				if (getMileStatusBean.succeed()) {
					// Restores only when the button was disabled by setNextBtnDisable and a label
					// was saved; a button that is merely disabled stays as it is.
					if (!nextBtn.isEnabled() && nextText != null) {
						nextBtn.setClickable(true);
						nextBtn.setEnabled(true);
						nextBtn.setText(nextText);
					}
					String canRead = getMileStatusBean.getCanReadMileage()
							.trim();
					// Boolean.valueOf is true only for "true" in any letter case, so any other
					// reply switches to manual entry.
					if (Boolean.valueOf(canRead)) {
						mDescriptionTextView
								.setText(mContext
										.getString(R.string.login_cardata_check_description));
						// The mileage text must parse as a double; otherwise Double.valueOf throws
						// inside the callback.
						String mile = Util.formartDecimal(Double
								.valueOf(getMileStatusBean.getMileage().trim()));
						// Clearing first replaces any earlier value instead of appending to it.
						mStrBuilder.setLength(0);
						mStrBuilder.append(mile);
						setCarMileData(mStrBuilder);
						mIsMileInitEnable = false;
					} else {
						mDescriptionTextView
								.setText(mContext
										.getString(R.string.login_cardata_check_description_edit));
						mIsMileInitEnable = true;
					}
				} else {
					ToastManager.show(mContext, getMileStatusBean.getMessage()
							.trim());
					mDescriptionTextView
							.setText(mContext
									.getString(R.string.login_cardata_check_description));
					mIsMileInitEnable = false;
					// On failure the next button is disabled until a later query succeeds.
					setNextBtnDisable();
				}
			}
		};

		mSetBindStepCallback = new ResultCallback() {

			@Override
			public void onCallback(
					BaseResponse obdResponseWrapper) {
				hideProgress();
				if (obdResponseWrapper.succeed()) {
					ToastManager.show(mContext, "设置绑定成功！");
					Intent bindIntent = new Intent(mContext,
							GPSPositionCheckActivity.class);
					getActivity()
							.startActivityForResult(bindIntent, 700);
					getActivity().overridePendingTransition(
							R.anim.slide_left_in, R.anim.slide_left_out);
				} else {
					ToastManager.show(mContext, obdResponseWrapper.getMessage()
							.trim());
				}
			}
		};
	}

	private void setNextBtnDisable() {
		// The label is saved only while the button is enabled, so a second call does not overwrite
		// the real label with the placeholder text.
		if (nextBtn.isEnabled()) {
			nextText = nextBtn.getText();
		}
		nextBtn.setClickable(false);
		nextBtn.setEnabled(false);
		nextBtn.setText("亲，不能点哦 !");
	}

	/**
	 * Right-aligns the builder's characters into the six cells and pads with "0" on the left; for
	 * example "123" shows 0,0,0,1,2,3.
	 */
	private void setCarMileData(StringBuilder mileBuilder) {
		char[] ch = mileBuilder.toString().toCharArray();

		switch (mileBuilder.length()) {
		case 0:
			mTextView1.setText("0");
			mTextView2.setText("0");
			mTextView3.setText("0");
			mTextView4.setText("0");
			mTextView5.setText("0");
			mTextView6.setText("0");
			break;
		case 1:
			mTextView1.setText("0");
			mTextView2.setText("0");
			mTextView3.setText("0");
			mTextView4.setText("0");
			mTextView5.setText("0");
			mTextView6.setText(String.valueOf(ch[0]));
			break;
		case 2:
			mTextView1.setText("0");
			mTextView2.setText("0");
			mTextView3.setText("0");
			mTextView4.setText("0");
			mTextView5.setText(String.valueOf(ch[0]));
			mTextView6.setText(String.valueOf(ch[1]));
			break;
		case 3:
			mTextView1.setText("0");
			mTextView2.setText("0");
			mTextView3.setText("0");
			mTextView4.setText(String.valueOf(ch[0]));
			mTextView5.setText(String.valueOf(ch[1]));
			mTextView6.setText(String.valueOf(ch[2]));
			break;
		case 4:
			mTextView1.setText("0");
			mTextView2.setText("0");
			mTextView3.setText(String.valueOf(ch[0]));
			mTextView4.setText(String.valueOf(ch[1]));
			mTextView5.setText(String.valueOf(ch[2]));
			mTextView6.setText(String.valueOf(ch[3]));
			break;
		case 5:
			mTextView1.setText("0");
			mTextView2.setText(String.valueOf(ch[0]));
			mTextView3.setText(String.valueOf(ch[1]));
			mTextView4.setText(String.valueOf(ch[2]));
			mTextView5.setText(String.valueOf(ch[3]));
			mTextView6.setText(String.valueOf(ch[4]));
			break;
		case 6:
		// A seven-character value falls through to the six-character case and shows only its first
		// six characters; "1234567" shows 1,2,3,4,5,6.
		case 7:
			mTextView1.setText(String.valueOf(ch[0]));
			mTextView2.setText(String.valueOf(ch[1]));
			mTextView3.setText(String.valueOf(ch[2]));
			mTextView4.setText(String.valueOf(ch[3]));
			mTextView5.setText(String.valueOf(ch[4]));
			mTextView6.setText(String.valueOf(ch[5]));
			break;
		default:
			// Values longer than seven characters leave the cells unchanged.
			break;
		}
	}

	private void setEvent() {
		LinearLayout totalLayout = (LinearLayout) mBodyView
				.findViewById(R.id.login_cardate_check_totalayout);
		totalLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping anywhere on the page hides the keyboard, but only in edit mode.
				if ((mKeyboardView != null) && mIsMileInitEnable) {
					hideKeyboard();
				}
			}
		});

		mKeyboardView = (KeyboardView) mBodyView
				.findViewById(R.id.login_cardate_keyboard_view);
		mKeyboardView.setKeyboard(new Keyboard(mContext, R.xml.qwerty));
		mKeyboardView.setEnabled(true);
		mKeyboardView.setPreviewEnabled(true);
		mKeyboardView
				.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {

					@Override
					public void swipeUp() {
					}

					@Override
					public void swipeRight() {
					}

					@Override
					public void swipeLeft() {
					}

					@Override
					public void swipeDown() {
					}

					@Override
					public void onText(CharSequence text) {
					}

					@Override
					public void onRelease(int primaryCode) {
					}

					@Override
					public void onPress(int primaryCode) {
					}

					@Override
					public void onKey(int primaryCode, int[] keyCodes) {
						// 隐藏键盘
						if (primaryCode == -3) {
							hideKeyboard();
						} else if (primaryCode == -5) {
							// Delete on an empty builder does nothing, so the cells never go below
							// all zeros.
							if (mStrBuilder.length() > 0) {
								mStrBuilder.delete(mStrBuilder.length() - 1,
										mStrBuilder.length());
								setCarMileData(mStrBuilder);
							}
						} else {
							// Other key codes are appended as characters, and the cap of six keeps
							// typed input within the six cells.
							if (mStrBuilder.length() < 6) {
								mStrBuilder.append((char) primaryCode);
								setCarMileData(mStrBuilder);
							}
						}
					}
				});

		LinearLayout numberLinerLayout = (LinearLayout) mBodyView
				.findViewById(R.id.login_cardate_checknumber_linelayout);
		numberLinerLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mIsMileInitEnable) {
					int status = mKeyboardView.getVisibility();
					// Both GONE and INVISIBLE count as hidden, since hideKeyboard uses INVISIBLE.
					if (status == View.GONE || status == View.INVISIBLE) {
						showKeyboard();
					} else {
						hideKeyboard();
					}
				}
			}
		});

		nextBtn = (Button) mBodyView.findViewById(R.id.login_cardata_next_btn);
		nextBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// In edit mode the typed value is validated and sent. In read-only mode the shown
				// mileage is accepted as is, and only the bind step is recorded.
				if (mIsMileInitEnable) {
					if (mKeyboardView != null) {
						hideKeyboard();
					}
					if (checkMileData(mStrBuilder)) {
						getInitMileageRequest(SpManager.getInstance()
								.getVehicleId(), mStrBuilder.toString());
					}
				} else {
					setBindStepRequest();
				}
			}
		});
	}

	private boolean checkMileData(StringBuilder sb) {
		boolean isData = true;

		// Only an empty builder is rejected; a value such as "000" passes.
		if (sb.length() == 0) {
			ToastManager.show(mContext, "里程初始化不能为0");
			isData = false;
		} else {
			isData = true;
		}
		return isData;
	}

	void getInitMileageRequest(String vehicleId, String mileage) {
		showProgress();
		// The fourth argument, "init", is passed together with the typed mileage string for the
		// stored vehicle.
		mInitMileageRequest.startRequest(mInitMileCallback, vehicleId, mileage,
				"init");
	}

	void getMileageRequest(String vehicleId) {
		showProgress();
		mGetMileageRequest.startRequest(mGetMileCallBack, vehicleId);
	}

	void setBindStepRequest() {
		showProgress();
		// Unlike the mileage requests, this one is keyed by user id, with the step name
		// "verifyMileage".
		bindStepRequest.startRequest(mSetBindStepCallback, SpManager
				.getInstance().getUserId(),
				"verifyMileage");
	}

	/**
	 * 显示键盘
	 */
	private void showKeyboard() {
		mKeyboardView.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏键盘
	 */
	private void hideKeyboard() {
		// INVISIBLE keeps the keyboard's layout space, so the page does not shift when it hides.
		mKeyboardView.setVisibility(View.INVISIBLE);
	}
}

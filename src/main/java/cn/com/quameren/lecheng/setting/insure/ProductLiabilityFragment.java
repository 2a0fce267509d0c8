/*
 * Shows the status of the user's product liability insurance and lets the user complete and submit
 * an application while none exists. On first resume it requests the insurance status by IMEI, and
 * the status callback passes the state to setShow. State 0 loads the four fields from SpManager or
 * the private-info request. States 1 to 4 fetch and show the stored application and lock the rows.
 * Field values are shared with the edit screens through InsureUtils's static fields, and later
 * resumes redraw from the cached state through setLockScreenShow without any network call.
 */
package cn.com.quameren.lecheng.setting.insure;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.main.IActivityCallback;
import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.SpManager;
import cn.com.quameren.lecheng.carshop.util.ToastManager;
import cn.com.quameren.lecheng.carshop.util.base.FatherFragment;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.setting.privateinfo.GetPrivateInfoRequest;

public class ProductLiabilityFragment extends FatherFragment implements View.OnClickListener {
	private static final String TAG = "ProductLiabilityFragment";
	private RelativeLayout mContactNameLayout, mContactPhoneLayout, mVinLayout, mEnginLayout, mStateBgLayout;
	private TextView mContactNameText, mContactPhoneText, mVinText, mEnginText, mInsureStateText, mInsureDeclareText;
	private Button mSubmitBtn, mResultPhoneBtn;
    private RelativeLayout mTotalLayout;
	private ImageView mStateImageView;
	private LinearLayout mResultPhoneLayout;
	/**
	 * Guards the status request so it is sent only on the first onResume; returning from an edit
	 * or declaration screen skips it and redraws from cached state instead.
	 */
	private boolean mIsFirstRequestState = true;
	/**
	 * Insurance status code from the server; -1 means no status has arrived yet, which matches no
	 * case in setShow or setLockScreenShow, so nothing is redrawn.
	 */
	private int mState = -1;
	/**
	 * Account values for phone, VIN and engine number, from SpManager or the private-info
	 * response; empty string stands for "not known".
	 */
	private String mGetPhone = "", mGetVin = "", mGetEngin = "";
	private ResultCallback mInsureStateCallback;
	private ResultCallback mApplyInsureCallback;
	private ResultCallback mInsureDetailCallback;
	private ResultCallback mPrivateInfoCallback;

	private Dialog mDialog;
	public static final int INSURE_SUBMIT_APPLY = 1;
	/**
	 * Receives messages from InsureConfirmDialog, which is handed this handler;
	 * INSURE_SUBMIT_APPLY starts the apply request.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case INSURE_SUBMIT_APPLY:
					// The request is sent only while the dialog is still showing, so a message
					// arriving after the dialog was closed does not submit.
					if (mDialog != null && mDialog.isShowing()) {
						getApplyInsureRequest();
						mDialog.dismiss();
					}
					break;
			}
		}
	};
	/**
	 * Snapshot of the four displayed texts taken on submit; getApplyInsureRequest sends these, not
	 * the live views.
	 */
	private String mName, mPhone, mVin, mEngin;

	private GetPrivateInfoRequest getPrivateInfoRequest = new GetPrivateInfoRequest();
	private GetInsureStateRequest getInsureStateRequest = new GetInsureStateRequest();
	private GetApplyInsureRequest getApplyInsureRequest = new GetApplyInsureRequest();
	private GetInsureDetailRequest getInsureDetailRequest = new GetInsureDetailRequest();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity does not implement IActivityCallback,
		// which every navigation in onClick relies on.
		mCallBack = (IActivityCallback) activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The layout must be set before initWight, since the view lookups read from mBodyView; the
		// callbacks are built before any request can start in onResume.
		super.setLayout(R.layout.product_liability_layout);
		mTitle.setText(R.string.product_liability);
		mRightTitle.setVisibility(View.GONE);
		initWight();
		initRequstCallBack();
		initData();
	}

	/**
	 * Builds the four response handlers; each one hides the progress shown when its request
	 * started, then either updates the UI or toasts the server message.
	 */
	private void initRequstCallBack() {
		mInsureStateCallback = new ResultCallback<GetInsureStateRequest.InsureStatusBean>() {
			@Override
			public void onCallback(GetInsureStateRequest.InsureStatusBean insureStatusBean) {
				Logger.i(TAG, "request state:" + insureStatusBean.succeed());
				hideProgress();
				if (insureStatusBean.succeed()) {
					// The status arrives as a string and is parsed to the int codes 0 to 4 that
					// setShow switches on.
					mState = Integer.valueOf(insureStatusBean.getStatus());
					Logger.i(TAG, "request insure state:" + mState);
					// The container stays invisible from onResume until a successful status
					// response, so stale placeholder content is not shown meanwhile.
					mTotalLayout.setVisibility(View.VISIBLE);
					setShow(mState);
				} else {
					ToastManager.show(mContext, insureStatusBean.getMessage());
				}
			}
		};

		mApplyInsureCallback = new ResultCallback() {
			@Override
			public void onCallback(BaseResponse wrapper) {
				hideProgress();
				if (wrapper.succeed()) {
					ToastManager.show(mContext, "提交保险成功！");
					// After a successful apply, the state moves to INSURE_SUBMIT_APPLY, which
					// equals 1, the under-review state, and the screen is redrawn without
					// refetching.
					mSubmitBtn.setVisibility(View.GONE);
					mState = INSURE_SUBMIT_APPLY;
					setLockScreenShow(mState);
				} else {
					ToastManager.show(mContext, wrapper.getMessage());
				}
			}
		};

		mInsureDetailCallback = new ResultCallback<GetInsureDetailRequest.InsureDetailBean>() {
			@Override
			public void onCallback(GetInsureDetailRequest.InsureDetailBean insureDetailBean) {
				hideProgress();
				if (insureDetailBean.succeed()) {
					setDetailShow(insureDetailBean);
				} else {
					ToastManager.show(mContext, insureDetailBean.getMessage());
				}
			}
		};
		mPrivateInfoCallback = new ResultCallback<GetPrivateInfoRequest.PrivateInfoBean>() {
			@Override
			public void onCallback(GetPrivateInfoRequest.PrivateInfoBean privateInfoBean) {
				hideProgress();
				if (privateInfoBean.succeed()) {
					// Null fields become empty strings so the equals("") checks in
					// setGetRequestInfoValue can run on them.
					mGetPhone = privateInfoBean.user.mobile == null ? "" : privateInfoBean.user.mobile;
					mGetVin = privateInfoBean.vehicle.vin == null ? "" : privateInfoBean.vehicle.vin;
					mGetEngin = privateInfoBean.vehicle.ein == null ? "" : privateInfoBean.vehicle.ein;
					// Stores the account values in the shared static fields before merging, so the
					// merge below sees them as the current values.
					InsureUtils.INSURE_CONTACT_PHONE = mGetPhone;
					InsureUtils.INSURE_VIN = mGetVin;
					InsureUtils.INSURE_ENGINE = mGetEngin;
					setGetRequestInfoValue();
				} else {
					ToastManager.show(mContext, privateInfoBean.getMessage());
				}
			}
		};
	}

	/**
	 * Merges user-edited values in InsureUtils with account values and shows the result, with a
	 * placeholder text for any field that is empty in both.
	 */
	private void setGetRequestInfoValue() {
		// The name has no account source, so only the shared value or the placeholder can be
		// shown.
		if (InsureUtils.INSURE_CONTACT_NAME.equals("")) {
			mContactNameText.setText(mContext.getString(R.string.insure_item_no_edit));
		} else {
			mContactNameText.setText(InsureUtils.INSURE_CONTACT_NAME);
		}
		// Phone: a user-entered value wins over the account value. Example: shared "A", account
		// "B" gives mGetPhone "A" and "A" is shown. Shared "" with account "B" copies "B" into the
		// shared field.
		if (InsureUtils.INSURE_CONTACT_PHONE.equals("")) {//保险提交联系电话为空的情况下
			if (mGetPhone != null && !mGetPhone.equals("")) {//账号的手机号不为空时
				InsureUtils.INSURE_CONTACT_PHONE = mGetPhone;
				mContactPhoneText.setText(mGetPhone);
			} else {
				mContactPhoneText.setText(mContext.getString(R.string.insure_item_no_edit));
			}
		} else {
			//手机账号和自定义联系电话不一样的时候，以自定义联系电话的值为准
			if (!InsureUtils.INSURE_CONTACT_PHONE.equals(mGetPhone)) {
				// Aligns the account copy with the edited phone so later merges treat them as
				// equal.
				mGetPhone = InsureUtils.INSURE_CONTACT_PHONE;
				mContactPhoneText.setText(mGetPhone);
			} else {
				mContactPhoneText.setText(InsureUtils.INSURE_CONTACT_PHONE);
			}
		}
		// VIN works the other way round: a non-empty account VIN overrides any edited value, and
		// the row is made unclickable and grey so it cannot be edited.
		if (mGetVin != null && !mGetVin.equals("")) {
			InsureUtils.INSURE_VIN = mGetVin;
			mVinText.setText(mGetVin);
			mVinLayout.setClickable(false);
			mVinText.setTextColor(mContext.getResources().getColor(R.color.driver_behavior_layout_updatetime_color));
		} else {
			// Without an account VIN, the edited value is shown, or the placeholder if there is
			// none.
			if (!InsureUtils.INSURE_VIN.equals("")) {
				mVinText.setText(InsureUtils.INSURE_VIN);
			} else {
				mVinText.setText(mContext.getString(R.string.insure_item_no_edit));
			}
		}
		// Engine number follows the same rule as the phone: an edited value wins, and the account
		// value fills in only when nothing was edited.
		if (InsureUtils.INSURE_ENGINE.equals("")) {
			if (mGetEngin != null && !mGetEngin.equals("")) {
				InsureUtils.INSURE_ENGINE = mGetEngin;
				mEnginText.setText(mGetEngin);
			} else {
				mEnginText.setText(mContext.getString(R.string.insure_item_no_edit));
			}
		} else {
			//账号发动机号和自定义发动机号不一样的时候，以自定义发动机号的值为准
			if (!InsureUtils.INSURE_ENGINE.equals(mGetEngin)) {
				mGetEngin = InsureUtils.INSURE_ENGINE;
				mEnginText.setText(mGetEngin);
			} else {
				mEnginText.setText(InsureUtils.INSURE_ENGINE);
			}
		}
	}

	/**
	 * Shows the submitted application's four values and copies them into the shared fields, so
	 * later redraws through setLockScreenShow display the same values.
	 */
	private void setDetailShow(GetInsureDetailRequest.InsureDetailBean insureDetailBean) {
		mContactNameText.setText(insureDetailBean.getName());
		mContactPhoneText.setText(insureDetailBean.getPhone());
		mVinText.setText(insureDetailBean.getVin());
		mEnginText.setText(insureDetailBean.getEin());
		InsureUtils.INSURE_CONTACT_NAME = insureDetailBean.getName();
		InsureUtils.INSURE_CONTACT_PHONE = insureDetailBean.getPhone();
		InsureUtils.INSURE_VIN = insureDetailBean.getVin();
		InsureUtils.INSURE_ENGINE = insureDetailBean.getEin();
	}

	/**
	 * Draws the screen for a fresh status and starts any follow-up request. State 0 is editable
	 * and may fetch the private info. States 1 to 4 fetch the stored application and lock the
	 * rows.
	 */
	private void setShow(int state) {
		switch (state) {
			case 0:
				mSubmitBtn.setVisibility(View.VISIBLE);
				mInsureDeclareText.setVisibility(View.VISIBLE);
				mResultPhoneLayout.setVisibility(View.GONE);
				setEditState();
				//表状态更新成功之前优先判断是否有存储的数据，有则直接更新UI，
				//没有则下private_info接口填写信息
				mGetPhone = SpManager.getInstance().getMobile();
				// All three cached values must be non-empty to skip the network; if any one is
				// missing, the private-info request replaces all of them.
				mGetVin = SpManager.getInstance().getVin();
				mGetEngin = SpManager.getInstance().getEin();

				if (mGetPhone == null || mGetPhone.equals("") ||
						mGetVin == null || mGetVin.equals("") ||
						mGetEngin == null || mGetEngin.equals("")) {//SP中保存的账号相关的车系信息为空的情况
					// isAdded avoids starting a request when the fragment is no longer attached to
					// an activity.
					if (isAdded()) {
						getPrivateInfoRequest(SpManager.getInstance().getUserId());
					}
				} else {
					InsureUtils.INSURE_CONTACT_PHONE = mGetPhone;
					InsureUtils.INSURE_VIN = mGetVin;
					InsureUtils.INSURE_ENGINE = mGetEngin;
					setGetRequestInfoValue();
				}
				break;
			// Under review: no submit button or hotline, and the stored application is fetched to
			// fill the fields.
			case 1:
				mSubmitBtn.setVisibility(View.GONE);
				mStateBgLayout.setBackgroundColor(mContext.getResources().getColor(R.color.insure_state_time_bg_color));
				mStateImageView.setBackgroundResource(R.drawable.insurance_time);
				mInsureStateText.setText("信息审核中，大约需要五个工作日");

				mInsureDeclareText.setVisibility(View.GONE);
				mResultPhoneLayout.setVisibility(View.GONE);
				if (isAdded()) {
					getApplyDetailRequest();
				}
				setNoEditItemLayout();
				break;
			// In force: the hotline row becomes visible, and it is the only state that shows it.
			case 2:
				mSubmitBtn.setVisibility(View.GONE);
				mStateBgLayout.setBackgroundColor(mContext.getResources().getColor(R.color.insure_state_result_bg_color));
				mStateImageView.setBackgroundResource(R.drawable.insurance_result);
				mInsureStateText.setText("产品险已生效");
				mInsureDeclareText.setVisibility(View.GONE);
				if (isAdded()) {
					getApplyDetailRequest();
				}
				setNoEditItemLayout();
				mResultPhoneLayout.setVisibility(View.VISIBLE);
				break;
			// States 3 and 4 differ only in the status text; both use the grey colour that also
			// marks locked rows.
			case 3:
				mStateBgLayout.setBackgroundColor(mContext.getResources().getColor(R.color.driver_behavior_layout_updatetime_color));
				mStateImageView.setBackgroundResource(R.drawable.insurance_time);
				mInsureStateText.setText("产品险已过期");

				mInsureDeclareText.setVisibility(View.GONE);
				mResultPhoneLayout.setVisibility(View.GONE);
				mSubmitBtn.setVisibility(View.GONE);
				if (isAdded()) {
					getApplyDetailRequest();
				}
				setNoEditItemLayout();
				break;
			case 4:
				mStateBgLayout.setBackgroundColor(mContext.getResources().getColor(R.color.driver_behavior_layout_updatetime_color));
				mStateImageView.setBackgroundResource(R.drawable.insurance_time);
				mInsureStateText.setText("产品险已失效");

				mInsureDeclareText.setVisibility(View.GONE);
				mResultPhoneLayout.setVisibility(View.GONE);
				mSubmitBtn.setVisibility(View.GONE);
				if (isAdded()) {
					getApplyDetailRequest();
				}
				setNoEditItemLayout();
				break;
		}
	}

	/**
	 * Resets all four value texts to the placeholder string that checkValue treats as empty.
	 */
	private void setShowAllNone() {
		mContactNameText.setText(mContext.getString(R.string.insure_item_no_edit));
		mContactPhoneText.setText(mContext.getString(R.string.insure_item_no_edit));
		mVinText.setText(mContext.getString(R.string.insure_item_no_edit));
		mEnginText.setText(mContext.getString(R.string.insure_item_no_edit));
	}

	/**
	 * Shows each shared value, or the placeholder where it is null or empty; unlike initData, it
	 * overwrites old text in both cases.
	 */
	private void setEditState() {
		if (!TextUtils.isEmpty(InsureUtils.INSURE_CONTACT_NAME)) {
			mContactNameText.setText(InsureUtils.INSURE_CONTACT_NAME);
		} else {
			mContactNameText.setText(mContext.getString(R.string.insure_item_no_edit));
		}
		if (!TextUtils.isEmpty(InsureUtils.INSURE_CONTACT_PHONE)) {
			mContactPhoneText.setText(InsureUtils.INSURE_CONTACT_PHONE);
		} else {
			mContactPhoneText.setText(mContext.getString(R.string.insure_item_no_edit));
		}
		if (!TextUtils.isEmpty(InsureUtils.INSURE_VIN)) {
			mVinText.setText(InsureUtils.INSURE_VIN);
		} else {
			mVinText.setText(mContext.getString(R.string.insure_item_no_edit));
		}
		if (!TextUtils.isEmpty(InsureUtils.INSURE_ENGINE)) {
			mEnginText.setText(InsureUtils.INSURE_ENGINE);
		} else {
			mEnginText.setText(mContext.getString(R.string.insure_item_no_edit));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first request is sent with the container hidden, and the flag is cleared right away,
		// so a second resume before the reply does not send the request again.
		if (mIsFirstRequestState) {
	        mTotalLayout.setVisibility(View.INVISIBLE);
			getInsureStateRequest(SpManager.getInstance().getImei());
			mIsFirstRequestState = false;
		}
		if (mState == 0) {
			mSubmitBtn.setVisibility(View.VISIBLE);
		}
		// Redraws from the cached state, picking up values that the edit screens may have changed
		// in InsureUtils; during the first resume mState is still -1, so this call changes
		// nothing.
		setLockScreenShow(mState);
	}

	/**
	 * 按当前状态刷新界面，不重新请求数据
	 */
	private void setLockScreenShow(int state) {
		// Same branches as setShow, minus the network requests; it only restyles the views for a
		// state that is already known.
		switch (state) {
			case 0:
				mSubmitBtn.setVisibility(View.VISIBLE);
				mInsureDeclareText.setVisibility(View.VISIBLE);
				setEditState();
				// Runs after setEditState so that the account-versus-edited merge has the final
				// say on phone, VIN and engine.
				setGetRequestInfoValue();
				break;
			case 1:
				mSubmitBtn.setVisibility(View.GONE);
				mStateBgLayout.setBackgroundColor(mContext.getResources().getColor(R.color.insure_state_time_bg_color));
				mStateImageView.setBackgroundResource(R.drawable.insurance_time);
				mInsureStateText.setText("信息审核中，大约需要五个工作日");

				mInsureDeclareText.setVisibility(View.GONE);

				setNoEditItemLayout();
				mResultPhoneLayout.setVisibility(View.GONE);
				break;
			case 2:
				mSubmitBtn.setVisibility(View.GONE);
				mStateBgLayout.setBackgroundColor(mContext.getResources().getColor(R.color.insure_state_result_bg_color));
				mStateImageView.setBackgroundResource(R.drawable.insurance_result);
				mInsureStateText.setText("产品险已生效");
				mInsureDeclareText.setVisibility(View.GONE);
				mResultPhoneLayout.setVisibility(View.VISIBLE);
				setNoEditItemLayout();
				break;
			case 3:
				mStateBgLayout.setBackgroundColor(mContext.getResources().getColor(R.color.driver_behavior_layout_updatetime_color));
				mStateImageView.setBackgroundResource(R.drawable.insurance_time);
				mInsureStateText.setText("产品险已过期");

				mInsureDeclareText.setVisibility(View.GONE);
				mResultPhoneLayout.setVisibility(View.GONE);
				mSubmitBtn.setVisibility(View.GONE);
				setNoEditItemLayout();
				break;
			case 4:
				mStateBgLayout.setBackgroundColor(mContext.getResources().getColor(R.color.driver_behavior_layout_updatetime_color));
				mStateImageView.setBackgroundResource(R.drawable.insurance_time);
				mInsureStateText.setText("产品险已失效");

				mInsureDeclareText.setVisibility(View.GONE);
				mResultPhoneLayout.setVisibility(View.GONE);
				mSubmitBtn.setVisibility(View.GONE);
				setNoEditItemLayout();
				break;
		}
	}

	/**
	 * Each request helper starts the call and then shows progress; the matching callback hides it.
	 */
	void getPrivateInfoRequest(String userId) {
		getPrivateInfoRequest.startRequest(mPrivateInfoCallback, userId);
		showProgress();
	}

	void getInsureStateRequest(String imei) {
		getInsureStateRequest.startRequest(mInsureStateCallback, imei);
		showProgress();
	}

	void getApplyInsureRequest() {
		getApplyInsureRequest.startRequest(mApplyInsureCallback, SpManager.getInstance().getImei(), mName, mPhone, mVin, mEngin);
		showProgress();
	}

	void getApplyDetailRequest() {
		getInsureDetailRequest.startRequest(mInsureDetailCallback, SpManager.getInstance().getImei());
		showProgress();
	}


	/**
	 * Fills only the fields that have a shared value and leaves the layout's default text in the
	 * others.
	 */
	private void initData() {
		if (!TextUtils.isEmpty(InsureUtils.INSURE_CONTACT_NAME)) {
			mContactNameText.setText(InsureUtils.INSURE_CONTACT_NAME);
		}
		if (!TextUtils.isEmpty(InsureUtils.INSURE_CONTACT_PHONE)) {
			mContactPhoneText.setText(InsureUtils.INSURE_CONTACT_PHONE);
		}
		if (!TextUtils.isEmpty(InsureUtils.INSURE_VIN)) {
			mVinText.setText(InsureUtils.INSURE_VIN);
		}
		if (!TextUtils.isEmpty(InsureUtils.INSURE_ENGINE)) {
			mEnginText.setText(InsureUtils.INSURE_ENGINE);
		}
	}

	/**
	 * Locks all four rows against opening the edit screen and greys their text, which is used for
	 * every state except 0.
	 */
	private void setNoEditItemLayout() {
		mContactNameLayout.setClickable(false);
		mContactPhoneLayout.setClickable(false);
		mVinLayout.setClickable(false);
		mEnginLayout.setClickable(false);
		int showColor = mContext.getResources().getColor(R.color.driver_behavior_layout_updatetime_color);
		mContactNameText.setTextColor(showColor);
		mContactPhoneText.setTextColor(showColor);
		mVinText.setTextColor(showColor);
		mEnginText.setTextColor(showColor);
	}

	/**
	 * Looks up every view in mBodyView and registers this fragment as the click listener for the
	 * four field rows, the declaration link, submit and the hotline button.
	 */
	private void initWight() {
		mTotalLayout = (RelativeLayout) mBodyView.findViewById(R.id.insure_all_contailer_layout);
		mContactNameLayout = (RelativeLayout) mBodyView.findViewById(R.id.contact_name_layout);
		mContactNameLayout.setOnClickListener(this);
		mContactPhoneLayout = (RelativeLayout) mBodyView.findViewById(R.id.contact_phone_layout);
		mContactPhoneLayout.setOnClickListener(this);
		mVinLayout = (RelativeLayout) mBodyView.findViewById(R.id.vin_number_layout);
		mVinLayout.setOnClickListener(this);
		mEnginLayout = (RelativeLayout) mBodyView.findViewById(R.id.engine_number_layout);
		mEnginLayout.setOnClickListener(this);

		mContactNameText = (TextView) mBodyView.findViewById(R.id.contact_name_text);
		mContactPhoneText = (TextView) mBodyView.findViewById(R.id.contact_phone_text);
		mVinText = (TextView) mBodyView.findViewById(R.id.vin_number_text);
		mEnginText = (TextView) mBodyView.findViewById(R.id.engine_number_text);

		mSubmitBtn = (Button) mBodyView.findViewById(R.id.insure_edit_submit_btn);
		mSubmitBtn.setOnClickListener(this);

		mInsureStateText = (TextView) mBodyView.findViewById(R.id.insure_state_description_text);
		mInsureDeclareText = (TextView) mBodyView.findViewById(R.id.insure_declare_linked_text);
		mInsureDeclareText.setOnClickListener(this);

		mStateImageView = (ImageView) mBodyView.findViewById(R.id.insure_state_img);
		mStateBgLayout = (RelativeLayout) mBodyView.findViewById(R.id.insure_state_bg_relayout);
		mResultPhoneLayout = (LinearLayout) mBodyView.findViewById(R.id.insure_result_phone_linerlayout);
		mResultPhoneBtn = (Button) mBodyView.findViewById(R.id.insure_result_phone_btn);
		mResultPhoneBtn.setOnClickListener(this);
	}

	/**
	 * Checks the fields in order (name, phone, VIN, engine); the first one still showing the
	 * placeholder triggers a toast and returns false, so only one error is reported at a time.
	 */
	private boolean checkValue(String name, String phone, String vin, String engin) {
		// A field counts as empty only if its text exactly equals the placeholder, so any other
		// text passes.
		String equalStr = mContext.getString(R.string.insure_item_no_edit);
		if (equalStr.equals(name)) {
			ToastManager.show(mContext, "联系人不能为空");
			return false;
		} else if (equalStr.equals(phone)) {
			ToastManager.show(mContext, "联系电话不能为空");
			return false;
		} else if (equalStr.equals(vin)) {
			ToastManager.show(mContext, "车辆识别代号不能为空");
			return false;
		} else if (equalStr.equals(engin)) {
			ToastManager.show(mContext, "发动机号码不能为空");
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View view) {
		// Each field row opens EditInsureInfoFragment with Information_Type selecting the field: 1
		// VIN, 2 engine, 3 contact name, 4 contact phone.
		switch (view.getId()) {
			case R.id.engine_number_layout:
				Bundle enginArgs = new Bundle();
				enginArgs.putInt("Information_Type", 2);
				Fragment enginFragment = new EditInsureInfoFragment();
				enginFragment.setArguments(enginArgs);
				mCallBack.addFragmentToActivity(enginFragment, true, true);
				break;
			case R.id.contact_name_layout:
				Bundle contactNameArgs = new Bundle();
				contactNameArgs.putInt("Information_Type", 3);
				Fragment contactNameFragment = new EditInsureInfoFragment();
				contactNameFragment.setArguments(contactNameArgs);
				mCallBack.addFragmentToActivity(contactNameFragment, true, true);
				break;
			case R.id.contact_phone_layout:
				Bundle contactPhoneArgs = new Bundle();
				contactPhoneArgs.putInt("Information_Type", 4);
				Fragment contactPhoneFragment = new EditInsureInfoFragment();
				contactPhoneFragment.setArguments(contactPhoneArgs);
				mCallBack.addFragmentToActivity(contactPhoneFragment, true, true);
				break;
			case R.id.vin_number_layout:
				Bundle vinArgs = new Bundle();
				vinArgs.putInt("Information_Type", 1);
				Fragment vinFragment = new EditInsureInfoFragment();
				vinFragment.setArguments(vinArgs);
				mCallBack.addFragmentToActivity(vinFragment, true, true);
				break;
			case R.id.insure_declare_linked_text:
				FatherFragment declareFragment = new InsureDeclareFragment();
				mCallBack.addFragmentToActivity(declareFragment, true, true);
				break;
			case R.id.insure_edit_submit_btn:
				// The values are taken from the on-screen text, so an unedited field still holds
				// the placeholder, and checkValue rejects it.
				mName = mContactNameText.getText().toString();
				mPhone = mContactPhoneText.getText().toString();
				mVin = mVinText.getText().toString();
				mEngin = mEnginText.getText().toString();
				if (checkValue(mName, mPhone, mVin, mEngin)) {
					// The dialog gets the handler so that confirming can reach handleMessage,
					// which sends the application.
					mDialog = new InsureConfirmDialog(mContext, R.style.Insure_Dialog, mHandler, mName, mPhone, mVin, mEngin);
					mDialog.show();
				}
				break;
			case R.id.insure_result_phone_btn:
				// ACTION_CALL dials the number directly and needs the CALL_PHONE permission;
				// otherwise startActivity throws a SecurityException.
				Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + "4000000000"));
				mContext.startActivity(intent);
				break;
			default:
				break;
		}
	}

}

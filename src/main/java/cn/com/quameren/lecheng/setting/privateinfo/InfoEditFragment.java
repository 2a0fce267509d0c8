/*
 * One screen reused for seven single-field edits. onViewCreated copies the current values from the
 * arguments, sets the title and input for the chosen type, and attaches that field's save listener
 * to the right-hand title text. saveField is the shared sending step: it routes the value to
 * SetPersonInfoRequest or SetCarInfoRequest and shows the loading state. On a succeeded reply
 * updateLoginStatus copies the value into the stored login status, a toast confirms and the
 * fragment stack is cleared; on failure the server message is shown and the screen stays open for
 * another try.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.ArrayWheelAdapter;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;
import cn.com.quameren.util.NumberFormatUtil;

import java.util.Date;

/**
 * 修改一项个人或爱车信息。参数Information_Type选择修改的项：0 车牌号, 1 VIN, 2 发动机号, 3 购车日期,
 * 4 昵称, 5 邮箱, 6 签名；其余参数是各项的当前值。保存成功后更新登录信息并返回上一页。
 */
public class InfoEditFragment extends BaseTitleFragment {

	/**
	 * Labels "1" to "12", without leading zeros.
	 */
	static final String[] months = { "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "10", "11", "12" };

	EditText inputText;
	Spinner plateSpinner;
	/**
	 * Filled by getYearAdapter and null until that method has run.
	 */
	String[] years;
	/**
	 * Copied from the arguments in onViewCreated; a key absent from the arguments leaves its field
	 * null.
	 */
	String vehicleId, userId, licensePlate, vin, ein, boughtDate, nickname,
			email, signature;

	/**
	 * One request object of each kind per fragment, reused for every save from this screen.
	 */
	private SetCarInfoRequest setCarInfoRequest = new SetCarInfoRequest();
	private SetPersonInfoRequest setPersonInfoRequest = new SetPersonInfoRequest();

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		super.setContentLayout(R.layout.info_edit_fragment);
		inputText = (EditText) contentContainer.findViewById(R.id.information_edit);
		plateSpinner = (Spinner) contentContainer.findViewById(R.id.information_spinner);
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setText(R.string.save);

		// Arguments are required; a fragment created without them throws on the first getString
		// below.
		Bundle args = getArguments();
		vehicleId = args.getString("vehicleId");
		userId = args.getString("userId");
		licensePlate = args.getString("licensePlate");
		vin = args.getString("vin");
		ein = args.getString("ein");
		boughtDate = args.getString("boughtDate");
		nickname = args.getString("nickname");
		email = args.getString("email");
		signature = args.getString("signature");

		// A missing type falls back to 0, the licence-plate edit; a value outside 0 to 6 matches
		// no case and leaves the title unset and the save text without a listener.
		int type = args.getInt("Information_Type", 0);
		// 车牌前缀只在修改车牌号时显示
		contentContainer.findViewById(R.id.information_spinner_layout).setVisibility(
				type == 0 ? View.VISIBLE : View.GONE);
		switch (type) {
		case 0:
			titleText.setText(R.string.info_edit_license_plate);
			String[] prefixes = getResources().getStringArray(R.array.plate_prefix);
			plateSpinner.setAdapter(new ArrayAdapter<String>(context,
					android.R.layout.simple_spinner_item, prefixes));
			// 车牌号的第一个字是省份简称，由下拉框选择，其余部分在输入框中
			if (!TextUtils.isEmpty(licensePlate)) {
				// If the plate's first character sits at index 2 of plate_prefix, the spinner
				// selects 2 and the input gets the rest of the plate; an empty or null plate skips
				// this step and leaves the input blank.
				int index = indexOf(prefixes, licensePlate.substring(0, 1));
				if (index != -1) {
					plateSpinner.setSelection(index);
					inputText.setText(licensePlate.substring(1));
				} else {
					// First character not in the prefix list: the spinner keeps its default and
					// the whole plate goes into the input.
					inputText.setText(licensePlate);
				}
			}
			rightTextView.setOnClickListener(new LicensePlateSaveListener(this));
			break;
		case 1:
			titleText.setText(R.string.vin_number);
			inputText.setText(vin);
			rightTextView.setOnClickListener(new VinSaveListener(this));
			break;
		case 2:
			titleText.setText(R.string.engine_number);
			inputText.setText(ein);
			rightTextView.setOnClickListener(new EinSaveListener(this));
			break;
		case 3:
			titleText.setText(R.string.info_edit_bought_date);
			inputText.setText(boughtDate);
			// 购车日期不能直接输入，点击后用滚轮选择
			inputText.setFocusable(false);
			inputText.setOnClickListener(new BoughtDatePickerListener(this));
			rightTextView.setOnClickListener(new BoughtDateSaveListener(this));
			break;
		case 4:
			titleText.setText(R.string.info_edit_nickname);
			inputText.setText(nickname);
			rightTextView.setOnClickListener(new NicknameSaveListener(this));
			break;
		case 5:
			titleText.setText(R.string.info_edit_email);
			inputText.setText(email);
			rightTextView.setOnClickListener(new EmailSaveListener(this));
			break;
		case 6:
			titleText.setText(R.string.info_edit_signature);
			inputText.setText(signature);
			rightTextView.setOnClickListener(new SignatureSaveListener(this));
			break;
		}
	}

	/**
	 * 保存一项信息：昵称、邮箱、签名按用户保存，其余按车辆保存
	 */
	void saveField(final String field, final String value) {
		// field and value are captured so the login status is updated only after the server
		// accepts the change.
		ResultCallback callback = new ResultCallback() {
			@Override
			public void onCallback(BaseResponse result) {
				// Cleared before the outcome check, so the loading state ends on failure too.
				hideLoading();
				if (result.succeed()) {
					updateLoginStatus(field, value);
					ToastUtil.showResourceToast(context, R.string.operate_succeed);
					// Leaves the screen only on success; on failure the user can correct the value
					// and save again.
					mainActivity.clearFragments();
				} else {
					ToastUtil.showToast(context, result.getMessage());
				}
			}
		};
		// Any other field name, including one not handled in updateLoginStatus, goes to the
		// vehicle request with vehicleId.
		if ("nickname".equals(field) || "email".equals(field)
				|| "signature".equals(field)) {
			setPersonInfoRequest.startRequest(callback, userId, field, value);
		} else {
			setCarInfoRequest.startRequest(callback, vehicleId, field, value);
		}
		showLoading();
	}

	/**
	 * 把保存成功的值写回登录信息
	 */
	static void updateLoginStatus(String field, String value) {
		// Field names must match these literals exactly; an unknown name leaves the login status
		// unchanged.
		LoginStatusBean status = PreferenceStore.getLoginStatus();
		if ("licensePlate".equals(field)) {
			status.setLicensePlate(value);
		} else if ("vin".equals(field)) {
			status.setVin(value);
		} else if ("ein".equals(field)) {
			status.setEin(value);
		} else if ("boughtDate".equals(field)) {
			status.setBoughtDate(value);
		} else if ("nickname".equals(field)) {
			status.setNickname(value);
		} else if ("email".equals(field)) {
			status.setEmail(value);
		} else if ("signature".equals(field)) {
			status.setSignature(value);
		}
	}

	boolean isValidEmail(String email) {
		// Whole-string match against the platform email pattern; a null email throws
		// NullPointerException from matcher.
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/**
	 * 1995年到今年的年份列表，同时存入years
	 */
	ArrayWheelAdapter getYearAdapter() {
		// getYear counts years since 1900, hence the offset; for a current year 30 after 1995 the
		// array holds 31 entries, with "1995" at index 0.
		int currentYear = new Date().getYear() + 1900;
		years = new String[currentYear - 1995 + 1];
		for (int i = 0; i < years.length; i++) {
			years[i] = String.valueOf(1995 + i);
		}
		return new ArrayWheelAdapter(years);
	}

	void setWheelAdapter(WheelView wheel, ArrayWheelAdapter adapter) {
		wheel.setAdapter(adapter);
	}

	/**
	 * 某年某月的日期列表，如"1"到"31"
	 */
	String[] getDaysInMonth(int year, int month) {
		return NumberFormatUtil.getDaysOfMonth(year, month);
	}

	/**
	 * Returns -1 when item is absent; item must not be null.
	 */
	int indexOf(String[] array, String item) {
		// Linear scan; with duplicate entries the first match wins.
		for (int i = 0; i < array.length; i++) {
			// Calling equals on item rather than on array[i] lets the array hold null entries.
			if (item.equals(array[i])) {
				return i;
			}
		}
		return -1;
	}
}

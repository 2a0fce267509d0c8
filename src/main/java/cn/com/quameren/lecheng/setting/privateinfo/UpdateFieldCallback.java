/*
 * Runs when the server answers a request to save one profile field of a
 * PrivateInformationFragment. On success it writes the value into the stored login status and then
 * updates the matching fragment state and text view, chosen by comparing field with the literals
 * "sex", "birthday" and "area"; on failure it only toasts the server message.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * Applies one saved profile field (sex, birthday or area) to the screen and the login status once
 * the server accepts it.
 */
class UpdateFieldCallback implements ResultCallback<BaseResponse> {

	final PrivateInformationFragment fragment;
	/**
	 * The field name picks the branch, and the value is applied only after the server accepts it.
	 */
	final String field, value;

	UpdateFieldCallback(PrivateInformationFragment fragment, String field, String value) {
		this.fragment = fragment;
		this.field = field;
		this.value = value;
	}

	@Override
	public void onCallback(BaseResponse result) {
		// Loading is hidden before the result is checked, so it goes away on both success and
		// failure.
		fragment.hideLoading();
		if (result.succeed()) {
			LoginStatusBean status = PreferenceStore.getLoginStatus();
			if ("sex".equals(field)) {
				status.setSex(value);
				fragment.licensePlateText.setText(value);
			} else if ("birthday".equals(field)) {
				status.setBirthday(value);
				fragment.birthday = value;
				fragment.boughtDateText.setText(value);
			} else if ("area".equals(field)) {
				status.setArea(value);
				fragment.defaultArea = value;
				// After a successful save the saved area becomes the default and no longer counts
				// as changed.
				fragment.areaChanged = false;
				fragment.einText.setText(value);
			}
		} else {
			ToastUtil.showToast(fragment.context, result.getMessage());
		}
	}
}

/*
 * Handles the result of loading person info for a PrivateInformationFragment. On success the bean
 * is kept as the fragment's personInfo and its fields are copied into the fragment's text views,
 * with sex in licensePlateText, mobile in vinText, birthday in boughtDateText and area in einText;
 * on failure only the server message is toasted.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.text.TextUtils;

import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * Fills the profile screen from the loaded person info.
 */
class InfoLoadCallback implements ResultCallback<GetNewPersonInfoRequest.NewPersonInfoBean> {

	final PrivateInformationFragment fragment;

	InfoLoadCallback(PrivateInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCallback(GetNewPersonInfoRequest.NewPersonInfoBean result) {
		fragment.hideLoading();
		if (result.succeed()) {
			fragment.personInfo = result;
			fragment.nicknameText.setText(result.nickname);
			fragment.signatureText.setText(result.signature);
			fragment.licensePlateText.setText(result.sex);
			fragment.emailText.setText(result.email);
			fragment.vinText.setText(result.mobile);
			// A null birthday is kept as the empty string, so the fragment's birthday field and
			// the date text never hold null.
			fragment.birthday = result.birthday == null ? "" : result.birthday;
			fragment.boughtDateText.setText(fragment.birthday);
			// 没有地区时对话框预选defaultArea，此时选中它也要保存
			if (TextUtils.isEmpty(result.area)) {
				fragment.areaChanged = true;
			} else {
				// A stored area replaces defaultArea and clears areaChanged, since the loaded
				// value is already saved.
				fragment.defaultArea = result.area;
				fragment.areaChanged = false;
			}
			fragment.einText.setText(result.area);
		} else {
			// The fragment's earlier values stay as they were when the load fails.
			ToastUtil.showToast(fragment.context, result.getMessage());
		}
	}
}

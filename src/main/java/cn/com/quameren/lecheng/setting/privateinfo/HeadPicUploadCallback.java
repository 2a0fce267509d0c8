/*
 * Handles the avatar upload reply for PrivateInformationFragment. It always hides the loading
 * state, then on success writes the returned head address into the stored login status and calls
 * loadHeadImage; on failure it only toasts the message.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * Stores the uploaded avatar's address and shows the new avatar.
 */
class HeadPicUploadCallback implements ResultCallback<SetHeadPicRequest.PersonHeadBean> {

	final PrivateInformationFragment fragment;

	HeadPicUploadCallback(PrivateInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCallback(SetHeadPicRequest.PersonHeadBean result) {
		fragment.hideLoading();
		if (result.succeed()) {
			// Saved before loadHeadImage is called, so the new address is already in the login
			// status when it runs.
			PreferenceStore.getLoginStatus().setHead(result.head);
			fragment.loadHeadImage();
		} else {
			ToastUtil.showToast(fragment.context, result.getMessage());
		}
	}
}

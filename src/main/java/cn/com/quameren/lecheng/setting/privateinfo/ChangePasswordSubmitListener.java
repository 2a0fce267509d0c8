/*
 * Submit handler for the change-password screen. It runs the activity's input validation and
 * current-password check and requires the new password and its repeat to match exactly. It then
 * hands requestModify the encoded old, new and repeat passwords, plus the new password unencoded.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.view.View;

import cn.com.quameren.lecheng.carshop.login.PasswordEncoder;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;

final class ChangePasswordSubmitListener implements View.OnClickListener {

	private final ModifyPasswordAcitivity activity;

	ChangePasswordSubmitListener(ModifyPasswordAcitivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.validateInputs()) {
			return;
		}
		String currentPw = activity.oldPasswordEdit.getText().toString();
		// If checkCurrentPassword returns false, the click ends here with no toast from this
		// method.
		if (activity.checkCurrentPassword(currentPw)) {
			String newPw = activity.newPasswordEdit.getText().toString();
			String confirm = activity.repeatPasswordEdit.getText()
					.toString();
			// equals is case-sensitive and the text is not trimmed, so a trailing space makes the
			// two entries differ, and only the mismatch toast is shown.
			if (newPw.equals(confirm)) {
				activity.requestModify(PasswordEncoder.encode(currentPw),
						PasswordEncoder.encode(newPw),
						PasswordEncoder.encode(confirm), newPw);
			} else {
				ToastUtil.showToast(activity.context,
						"两次录入的新密码不一致！");
			}
		}
	}
}

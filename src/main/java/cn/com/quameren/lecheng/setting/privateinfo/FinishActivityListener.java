/*
 * Click handler that finishes the password-change activity, closing that screen without submitting
 * anything.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.view.View;

final class FinishActivityListener implements View.OnClickListener {

	private final ModifyPasswordAcitivity activity;

	FinishActivityListener(ModifyPasswordAcitivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.finish();
	}
}

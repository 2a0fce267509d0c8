/*
 * Cancel handler for the area dialog; it only dismisses the given dialog, so nothing chosen in it
 * is sent.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.app.Dialog;
import android.view.View;

		class DialogCancelListener implements View.OnClickListener {
			
			final PrivateInformationFragment fragment;
			final Dialog dialog;
			
			DialogCancelListener(PrivateInformationFragment fragment, Dialog dialog) {
				this.fragment = fragment;
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		}

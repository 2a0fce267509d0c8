/*
 * Validates the typed VIN and saves it as the "vin" field.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.text.TextUtils;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;

		class VinSaveListener implements View.OnClickListener {

			final InfoEditFragment fragment;

			VinSaveListener(InfoEditFragment fragment) {
				this.fragment = fragment;
			}

			@Override
			public void onClick(View v) {
				// Empty text and text under 17 characters are rejected with separate toasts.
				// Anything 17 characters or longer is saved with no further check; for example, 18
				// characters passes.
				fragment.vin = fragment.inputText.getText()
						.toString();
				if(TextUtils.isEmpty(fragment.vin)) {
					ToastUtil.show(fragment.context, fragment.getString(R.string.tip_vin_no_vin_number));
				} else if(fragment.vin.length() < 17) {
					ToastUtil.show(fragment.context, fragment.getString(R.string.tip_vin_length_invalid));
				} else {
					fragment.saveField("vin", fragment.vin);
				}
			}
		}

/*
 * Builds a license plate from the spinner's chosen prefix in R.array.plate_prefix plus the typed
 * text, validates it, and saves it as the "licensePlate" field.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.text.TextUtils;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.util.RegexUtil;

		class LicensePlateSaveListener implements View.OnClickListener {

			final InfoEditFragment fragment;

			LicensePlateSaveListener(InfoEditFragment fragment) {
				this.fragment = fragment;
			}

			@Override
			public void onClick(View v) {
				// The spinner position indexes the same prefix array, so the spinner's items and
				// that array must stay in step.
				fragment.licensePlate = fragment.getResources().getStringArray(R.array.plate_prefix)[fragment.plateSpinner
						.getSelectedItemPosition()] + fragment.inputText.getText().toString();
				// The empty and regex checks look only at the typed text, while the length check
				// also counts the prefix. For example, a one-character prefix with five typed
				// characters gives 6 and passes; with four typed characters it gives 5 and fails.
				if(TextUtils.isEmpty(fragment.inputText.getText().toString())) {
					ToastUtil.show(fragment.context, fragment.getString(R.string.tip_no_license_plate));
				} else if(fragment.licensePlate.length() < 6) {
					ToastUtil.show(fragment.context, fragment.getString(R.string.tip_invalid_license_plate_length));
				} else if(!RegexUtil.isValidInput(fragment.inputText.getText()
						.toString())) {
					ToastUtil.show(fragment.context, fragment.getString(R.string.tip_invalid_license_plate));
				} else {
					fragment.saveField("licensePlate", fragment.licensePlate);
				}
			}
		}

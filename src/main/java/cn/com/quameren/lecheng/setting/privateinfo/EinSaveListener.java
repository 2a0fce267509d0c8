/*
 * Validates the text typed in the edit fragment and saves it as the "ein" field.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.text.TextUtils;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.util.RegexUtil;

		class EinSaveListener implements View.OnClickListener {

			final InfoEditFragment fragment;

			EinSaveListener(InfoEditFragment fragment) {
				this.fragment = fragment;
			}

			@Override
			public void onClick(View v) {
				// Checks run in order and stop at the first failure, each with its own toast:
				// empty, fewer than 5 characters, then RegexUtil.isValidInput. For example, "ab12"
				// fails on length and never reaches the regex.
				fragment.ein = fragment.inputText.getText()
						.toString();
				if(TextUtils.isEmpty(fragment.ein)) {
					ToastUtil.show(fragment.context, fragment.getString(R.string.tip_dealer_no_ein));
				} else if(fragment.ein.length() < 5) {
					ToastUtil.show(fragment.context, fragment.getString(R.string.tip_dealer_length_invalid));
				} else if(!RegexUtil.isValidInput(fragment.ein)) {
					ToastUtil.show(fragment.context, fragment.getString(R.string.tip_dealer_invalid_ein));
				} else {
					// Only input that passes all three checks reaches saveField.
					fragment.saveField("ein", fragment.ein);
				}
			}
		}

/*
 * Save action for the bought-date editor. It copies the input text into fragment.boughtDate, shows
 * a tip toast when the text is empty, and otherwise saves it as the "boughtDate" field.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.text.TextUtils;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;

		class BoughtDateSaveListener implements View.OnClickListener {

			final InfoEditFragment fragment;

			BoughtDateSaveListener(InfoEditFragment fragment) {
				this.fragment = fragment;
			}

			@Override
			public void onClick(View v) {
				// boughtDate is overwritten before the check, so even an empty input replaces the
				// previous value.
				fragment.boughtDate = fragment.inputText.getText()
						.toString();
				if(TextUtils.isEmpty(fragment.boughtDate)) {
					ToastUtil.show(fragment.context, fragment.getString(R.string.tip_no_bought_date));
				} else {
					fragment.saveField("boughtDate", fragment.boughtDate);
				}
			}
		}

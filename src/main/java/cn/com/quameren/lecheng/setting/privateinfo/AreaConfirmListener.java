/*
 * Handles the area dialog's confirm button. It reads the two wheel positions, joins the chosen
 * province and city with a space, sends that value as the "area" field through the fragment, and
 * closes the dialog.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.app.Dialog;
import android.view.View;

import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;

		class AreaConfirmListener implements View.OnClickListener {
			
			final PrivateInformationFragment fragment;
			final WheelView provinceWheel, cityWheel;
			final Dialog dialog;
			
			AreaConfirmListener(PrivateInformationFragment fragment, WheelView provinceWheel, WheelView cityWheel, Dialog dialog) {
				this.fragment = fragment;
				this.provinceWheel = provinceWheel;
				this.cityWheel = cityWheel;
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				int i = provinceWheel.getCurrentItem();
				int j = cityWheel.getCurrentItem();
				// The indices are positions in provinces and in getCities(i), the same arrays the
				// wheels were filled from, so i and j line up. For example, wheels at 0 and 2 give
				// provinces[0] + " " + the third city of province 0.
				String area = fragment.provinces[i] + " " + fragment.getCities(i)[j];
				// No request is sent when the pick equals defaultArea, unless areaChanged is set;
				// the dialog closes either way.
				if(!area.equals(fragment.defaultArea) || fragment.areaChanged) {
					fragment.updateField("area", area);
				}
				dialog.dismiss();
			}
		}

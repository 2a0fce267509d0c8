/*
 * Receives the date string chosen in the birthday picker and sends it unchanged as the "birthday"
 * field through the fragment's updateField request.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import cn.com.quameren.lecheng.setting.privateinfo.wheel.DateSelectedListener;

		class BirthdayPickListener implements DateSelectedListener {

			final PrivateInformationFragment fragment;

			BirthdayPickListener(PrivateInformationFragment fragment) {
				this.fragment = fragment;
			}

			@Override
			public void onDateSelected(String birthday) {
				fragment.updateField("birthday", birthday);
			}
		}

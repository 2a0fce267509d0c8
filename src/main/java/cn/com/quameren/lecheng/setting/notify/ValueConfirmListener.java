/*
 * Handles the threshold dialog's confirm button. It parses the typed number, checks it against the
 * range for the chosen threshold, stores the formatted text on the activity and asks the activity
 * to send the setting. Unparsable or out-of-range input shows a toast and leaves the dialog open
 * for another try.
 */
package cn.com.quameren.lecheng.setting.notify;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.util.NumberFormatUtil;

class ValueConfirmListener implements View.OnClickListener {
	final EditText inputView;
	final int inputType;
	final Dialog dialog;
	final NotifyInfoActivity activity;

	ValueConfirmListener(NotifyInfoActivity activity, EditText inputView,
			int inputType, Dialog dialog) {
		this.activity = activity;
		this.inputView = inputView;
		this.inputType = inputType;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Empty input skips everything and just closes the dialog.
		if (inputView.getText().length() > 0) {
			String str = inputView.getText().toString();
			double value;

			try {
				value = Double.parseDouble(str);
			} catch (NumberFormatException e) {
				ToastUtil.showResourceToast(activity.context, R.string.setNotify_enterRightValue);
				return;
			}
			switch (inputType) {
			case NotifyInfoActivity.ACTION_LOW_FUEL:
				// The low-fuel threshold must be 5 to 50 inclusive, so 4.5 is rejected and 50
				// passes.
				if ((value > 50) || (value < 5)) {
					ToastUtil.showResourceToast(activity.context, R.string.setNotify_setLowFuelRightValue);
					return;
				}
				activity.lowFuelValue = NumberFormatUtil
						.formatLowFuel(value);
				// sendSetting parses lowFuelValue for this action, so the value must be stored
				// before the call.
				activity.sendSetting(NotifyInfoActivity.ACTION_LOW_FUEL);
				break;

			case NotifyInfoActivity.ACTION_LOW_BATTERY:
				// The low-battery threshold must be 10 to 12 inclusive, so 12 passes and 12.1 does
				// not.
				if ((value > 12) || (value < 10)) {
					ToastUtil.showResourceToast(activity.context, R.string.setNotify_setLowBatteryRightValue);
					return;
				}

				activity.lowBatteryValue = NumberFormatUtil
						.formatLowBattery(value);
				activity.sendSetting(NotifyInfoActivity.ACTION_LOW_BATTERY);
				break;
			default:
				break;
			}

		}
		// Reached only after empty input or a value that was sent; the return statements above
		// keep the dialog open after an error.
		dialog.cancel();
	}
}

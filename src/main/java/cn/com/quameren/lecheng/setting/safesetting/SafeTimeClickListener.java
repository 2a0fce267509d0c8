/*
 * Builds and shows a dialog with four wheel pickers for a reminder start and end time, preset from
 * the times stored on SafeSettingActivity. It reads and writes state shared with the activity:
 * remindStartTime, remindEndTime, hourItems and minuteItems. The dialog's buttons are handled by
 * SafeTimeConfirmListener and SafeTimeCancelListener, which hold on to the dialog and wheels after
 * this method returns.
 */
package cn.com.quameren.lecheng.setting.safesetting;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;
import cn.com.quameren.util.DensityUtil;

class SafeTimeClickListener implements View.OnClickListener{
	final SafeSettingActivity activity;
	
	SafeTimeClickListener(SafeSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		View reminderDialog = LayoutInflater.from(activity.context).inflate(R.layout.remind_time_setting, null);
        final WheelView remindStartHour = (WheelView)reminderDialog.findViewById(R.id.remind_start_hour);
        final WheelView remindStartMinute = (WheelView)reminderDialog.findViewById(R.id.remind_start_minute);
        final WheelView remindEndHour = (WheelView)reminderDialog.findViewById(R.id.remind_end_hour);
        final WheelView remindEndMinute = (WheelView)reminderDialog.findViewById(R.id.remind_end_minute);	                    
        activity.setupWheel(remindStartHour, activity.createHourAdapter());
        activity.setupWheel(remindEndHour, activity.createHourAdapter());
        
        activity.setupWheel(remindStartMinute, activity.createMinuteAdapter());
        activity.setupWheel(remindEndMinute, activity.createMinuteAdapter());
        
        // Empty stored times are replaced with defaults, so the parsing below always has a colon
        // to find.
        if(TextUtils.isEmpty(activity.remindStartTime)) {
        	activity.remindStartTime = "07:00";
        }
        
        if(TextUtils.isEmpty(activity.remindEndTime)) {
        	activity.remindEndTime = "21:00";
        }
        
        // Parsing expects "HH:MM": the hour is everything before the first colon and the minute is
        // the two characters after it, so "07:00" gives "07" and "00"; a missing colon or fewer
        // than two minute characters throws StringIndexOutOfBoundsException.
        String startHour = activity.remindStartTime.substring(0, activity.remindStartTime.indexOf(":"));
        String startMinute = activity.remindStartTime.substring(activity.remindStartTime.indexOf(":") + 1, activity.remindStartTime.indexOf(":") + 3);
        String endHour = activity.remindEndTime.substring(0, activity.remindEndTime.indexOf(":"));
        String endMinute = activity.remindEndTime.substring(activity.remindEndTime.indexOf(":") + 1, activity.remindEndTime.indexOf(":") + 3);
        
        // Each wheel position is found by looking the parsed text up in the activity's item
        // arrays, so the text must match an entry of those arrays exactly.
        remindStartHour.setCurrentItem(activity.indexOf(activity.hourItems, startHour));
        remindStartMinute.setCurrentItem(activity.indexOf(activity.minuteItems, startMinute));
        remindEndHour.setCurrentItem(activity.indexOf(activity.hourItems, endHour));
        remindEndMinute.setCurrentItem(activity.indexOf(activity.minuteItems, endMinute));
        Button okButton = (Button) reminderDialog.findViewById(R.id.btn_confirm);
        Button cancelButton = (Button)reminderDialog.findViewById(R.id.btn_cancel);
        
        // The dialog has no title and its window content is the inflated layout.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setContentView(reminderDialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is fixed at 320 dp converted to pixels for the device; the attributes are written
        // back so the width takes effect.
        params.width = DensityUtil.dip2px(activity.context, 320.0F);
        dialog.getWindow().setAttributes(params);
        // The confirm listener gets the four wheels and the dialog so it can read the chosen
        // values when tapped.
        okButton.setOnClickListener(new SafeTimeConfirmListener(this, remindStartHour, remindStartMinute, remindEndHour, remindEndMinute, dialog));
        cancelButton.setOnClickListener(new SafeTimeCancelListener(this, dialog));
        dialog.show();
	}

}

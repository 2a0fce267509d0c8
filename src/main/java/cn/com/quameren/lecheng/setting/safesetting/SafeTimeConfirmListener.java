/*
 * Handles the confirm button of the reminder-time dialog: it reads the four wheels, stores the
 * chosen times on the activity and starts the request that sends them for the logged-in vehicle.
 * SafeTimeConfirmCallback is given this listener, so it can reach the dialog and the activity
 * through its fields.
 */
package cn.com.quameren.lecheng.setting.safesetting;

import android.app.Dialog;
import android.view.View;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;

class SafeTimeConfirmListener implements View.OnClickListener {
	final SafeTimeClickListener owner;
	final WheelView hourWheel;
	final WheelView minuteWheel;
	final WheelView endHourWheel;
	final WheelView endMinuteWheel;
	final Dialog dialog;
	
	SafeTimeConfirmListener(SafeTimeClickListener owner, WheelView hourWheel, WheelView minuteWheel, WheelView endHourWheel, WheelView endMinuteWheel, Dialog dialog) {
		this.owner = owner;
		this.hourWheel = hourWheel;
		this.minuteWheel = minuteWheel;
		this.endHourWheel = endHourWheel;
		this.endMinuteWheel = endMinuteWheel;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
        // Wheel indexes map back into the same arrays used to preset the wheels, and each time is
        // rebuilt as hour text, a colon, then minute text.
        String startHour = owner.activity.hourItems[hourWheel.getCurrentItem()];
        String startMinute = owner.activity.minuteItems[minuteWheel.getCurrentItem()];
        String endHour = owner.activity.hourItems[endHourWheel.getCurrentItem()];
        String endMinute = owner.activity.minuteItems[endMinuteWheel.getCurrentItem()];
        
        // The activity's times are overwritten before the request starts, so they hold the new
        // values whatever the request result is.
        owner.activity.remindStartTime = startHour + ":" + startMinute;
        owner.activity.remindEndTime = endHour + ":" + endMinute;           
        owner.activity.setRemindTimeRequest.startRequest(new SafeTimeConfirmCallback(this), PreferenceStore.getLoginStatus().getVehicleId(), owner.activity.remindStartTime, owner.activity.remindEndTime);
        owner.activity.showLoading();
	}

}

/*
 * Opens the do-not-disturb time picker: four wheels for start and end hour and minute, each preset
 * from the activity's current times, in a fixed-width dialog whose confirm and cancel buttons get
 * their own listeners.
 */
package cn.com.quameren.lecheng.setting.nodisturb;

import cn.com.quameren.lecheng.R;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;
import cn.com.quameren.util.DensityUtil;

class TimeRangeClickListener implements View.OnClickListener{
    final NoDisturbActivity activity;

    TimeRangeClickListener(NoDisturbActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        View viewBox = LayoutInflater.from(activity.context).inflate(R.layout.view_birthaday_dialog, null);
        WheelView start_hour_time_wheel = (WheelView) viewBox.findViewById(R.id.start_hour_time);
        WheelView start_minute_time_wheel = (WheelView) viewBox.findViewById(R.id.start_minute_time);
        WheelView end_hour_time_wheel = (WheelView) viewBox.findViewById(R.id.end_hour_time);
        WheelView end_minute_time_wheel = (WheelView) viewBox.findViewById(R.id.end_minute_time);
        // Building the adapters here also refills the activity's hours and minutes arrays, which
        // the index lookups below and the confirm listener read.
        activity.setupWheel(start_hour_time_wheel,activity.onSuccess());
        activity.setupWheel(end_hour_time_wheel, activity.onSuccess());
        activity.setupWheel(start_minute_time_wheel, activity.createMinuteAdapter());
        activity.setupWheel(end_minute_time_wheel,activity.createMinuteAdapter());


        // Fallbacks for empty times here differ from the activity's defaults of 21:00 and 07:00.
        if(TextUtils.isEmpty(activity.startTime))  activity.startTime="07:00";
        if(TextUtils.isEmpty(activity.endTime))  activity.endTime="21:00";
        // Splits HH:mm at the first colon, taking the two characters after it as minutes, e.g.
        // "21:05" gives "21" and "05". A time without a colon, or with fewer than two characters
        // after it, makes substring throw.
        String sh = activity.startTime.substring(0, activity.startTime.indexOf(":"));
        String sm = activity.startTime.substring(activity.startTime.indexOf(":")+1, activity.startTime.indexOf(":")+3);
        String eh = activity.endTime.substring(0, activity.endTime.indexOf(":"));
        String em = activity.endTime.substring(activity.endTime.indexOf(":") + 1, activity.endTime.indexOf(":") + 3);
        // A value not found in the arrays, such as an unpadded "7", gives index -1.
        start_hour_time_wheel.setCurrentItem(activity.indexOfValue(activity.hours, sh));
        start_minute_time_wheel.setCurrentItem(activity.indexOfValue(activity.minutes, sm));
        end_hour_time_wheel.setCurrentItem(activity.indexOfValue(activity.hours, eh));
        end_minute_time_wheel.setCurrentItem(activity.indexOfValue(activity.minutes, em));

        final Button btnSubmit = (Button) viewBox.findViewById(R.id.dialog_submit_bt);
        final Button btnCannel = (Button) viewBox.findViewById(R.id.dialog_cancel_bt);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setContentView(viewBox);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is fixed at 320 dp, converted to pixels for this device.
        layoutParams.width = DensityUtil.dip2px(activity.context, (float) 320.0);
        dialog.getWindow().setAttributes(layoutParams);
        // The confirm listener gets the wheels and the dialog so it can read the picks and dismiss
        // only after the server accepts them.
        btnSubmit.setOnClickListener(new TimeRangeConfirmListener(this, start_hour_time_wheel, start_minute_time_wheel, end_hour_time_wheel, end_minute_time_wheel, dialog));
        btnCannel.setOnClickListener(new DialogCancelListener(this, dialog));
        dialog.show();

    }


}

/*
 * Screen for a vehicle's do-not-disturb reminder: a toggle switches reminders on or off, and a
 * button opens a wheel dialog for the start and end times. Each resume asks the server for the
 * current settings and fills the times and toggle from the reply. The listener classes in this
 * package read and write the package-visible fields here and use the two request objects. Every
 * server callback hides the loading indicator first, then drops its result if the screen has
 * paused.
 */
package cn.com.quameren.lecheng.setting.nodisturb;

import cn.com.quameren.lecheng.R;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.ArrayWheelAdapter;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;
import cn.com.quameren.lecheng.setting.safesetting.GetSafeSettingInfoRequest;
import cn.com.quameren.lecheng.setting.safesetting.SetRemindOpenRequest;
import cn.com.quameren.lecheng.setting.safesetting.SetRemindTimeRequest;
import cn.com.quameren.util.DensityUtil;
import cn.com.quameren.util.NumberFormatUtil;

public class NoDisturbActivity extends BaseActivity {
    private ImageButton toggleButton;
    protected ImageButton backButton;
    protected TextView titleView;
    protected ViewGroup contentContainer;
    protected Context context;
    private ResultCallback safeInfoCallback;
    private GetSafeSettingInfoRequest getSafeInfoRequest = new GetSafeSettingInfoRequest();
    /**
     * Times use the HH:mm form; these defaults show until the server reply arrives and also
     * replace empty server values.
     */
    String startTime = "21:00";
    String endTime = "07:00";
    /**
     * Mirrors the server's reminder switch; set by the fetch and flipped by the toggle listener
     * only after a successful update.
     */
    boolean remindEnabled;
    boolean paused;
    /**
     * Filled by onSuccess and createMinuteAdapter; the dialog code looks up and reads picked
     * values by index here, so the adapters must be built first.
     */
    String[] hours;
    String[] minutes;

    SetRemindOpenRequest setRemindOpenRequest = new SetRemindOpenRequest();
    SetRemindTimeRequest setRemindTimeRequest = new SetRemindTimeRequest();
    Button timeRangeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.righthandmenupanel);
        context = this;
        View view = LayoutInflater.from(context).inflate(R.layout.frame_no_distrurb, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = (ViewGroup) findViewById(R.id.subcontentcontainer);
        contentContainer.addView(view);
        // 设置back按钮
        backButton = (ImageButton) findViewById(R.id.back);
        backButton.setOnClickListener(new BackButtonListener(this));
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(getText(R.string.nodisturb));

        toggleButton = (ImageButton) contentContainer.findViewById(R.id.frame_no_disturb_toggler);
        toggleButton.setOnClickListener(new ToggleClickListener(this));


        timeRangeButton = (Button) contentContainer.findViewById(R.id.frame_no_distrurbe_range);
        // Shows the defaults at once; the fetch started in onResume replaces them.
        timeRangeButton.setText(startTime + "-" + endTime);

        timeRangeButton.setOnClickListener(new TimeRangeClickListener(this));
        this.safeInfoCallback = new ResultCallback<GetSafeSettingInfoRequest.SafeInfoBean>() {
            @Override
            public void onCallback(GetSafeSettingInfoRequest.SafeInfoBean safeInfoBean) {
                // Hidden before the paused check so the indicator never outlives a late reply.
                hideLoading();
                if (paused) return;
                if (safeInfoBean.succeed()) {
                    startTime = TextUtils.isEmpty(safeInfoBean.remindStartTime)?"21:00":safeInfoBean.remindStartTime;
                    endTime  = TextUtils.isEmpty(safeInfoBean.remindEndTime)?"07:00":safeInfoBean.remindEndTime;
                    timeRangeButton.setText(startTime + "-" + endTime);
                    // Only the exact string "true" turns reminders on; null, empty or any other
                    // value leaves them off.
                    remindEnabled = !TextUtils.isEmpty(safeInfoBean.remindSwitch) && safeInfoBean.remindSwitch.equals("true");
                    updateToggleState(remindEnabled);
                } else {
                    ToastUtil.showToast(context, safeInfoBean.getMessage());
                }
            }
        };
    }

    /**
     * Linear search by equals; returns the first matching index or -1 when s is absent. s must not
     * be null.
     */
    int indexOfValue(String[] array, String s){
        for(int i=0;i<array.length;i++) {
            if(s.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }
    /**
     * 更新Toggler的状态
     */
    final  void  updateToggleState(boolean enabled) {
        // When off, the range button is greyed and unclickable, so the time dialog can only open
        // while reminders are enabled.
        if (enabled) {
            toggleButton.setBackgroundResource(R.drawable.btncheck);
            timeRangeButton.setBackgroundResource(R.drawable.inputbox);
            timeRangeButton.setTextColor(getResources().getColor(R.color.black));
            timeRangeButton.setClickable(true);
        } else {
            toggleButton.setBackgroundResource(R.drawable.btnunchecked);
            timeRangeButton.setBackgroundResource(R.drawable.inputbox_disable);
            timeRangeButton.setTextColor(getResources().getColor(R.color.gray570));
            timeRangeButton.setClickable(false);
        }
    }

    /**
     * Builds the 24 zero-padded hour labels "00" to "23" (5 gives "05"), stores them in hours and
     * wraps them in a wheel adapter; each call replaces the array.
     */
    final ArrayWheelAdapter onSuccess() {
        hours = new String[24];
        for (int i = 0; i < 24; i++) {
            this.hours[i] = i < 10 ? ("0" + String.valueOf(i)) : String.valueOf(i);
        }
        return new ArrayWheelAdapter(hours);
    }

    /**
     * Same pattern for minutes: 60 labels "00" to "59" stored in minutes.
     */
    final ArrayWheelAdapter createMinuteAdapter(){
        minutes = new String[60];
        for (int i = 0; i < 60; i++) {
            this.minutes[i] = i < 10 ? ("0" + String.valueOf(i)) : String.valueOf(i);
        }
        return new ArrayWheelAdapter(minutes);
    }


    /**
     * 配置时间滚轮
     */
    void setupWheel(WheelView wheelView,ArrayWheelAdapter adapter) {
        // Starts at item 0; callers reposition the wheel afterwards. Cyclic, so scrolling past the
        // last label wraps to "00".
        wheelView.setAdapter(adapter);
        wheelView.setCurrentItem(0);
        wheelView.setTextSize(NumberFormatUtil.toTextSize(context,DensityUtil.getDimension(context,R.dimen.size_25px)));
        wheelView.setItemTextSize(NumberFormatUtil.toTextSize(context,DensityUtil.getDimension(context,R.dimen.size_25px)));
        wheelView.setCyclic(true);
        wheelView.setInterpolator(new AnticipateOvershootInterpolator());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set so replies arriving after this skip their view updates.
        paused = true;
    }

    @Override
    public void onResume(){
        super.onResume();
        paused = false;
        // Refetches on every resume for the vehicle in the stored login status, so changes made
        // elsewhere appear when the user returns.
        getSafeInfoRequest.startRequest(safeInfoCallback, PreferenceStore.getLoginStatus().getVehicleId());
        showLoading();
    }

}

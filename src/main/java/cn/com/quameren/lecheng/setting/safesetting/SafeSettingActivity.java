/*
 * Settings screen for a vehicle's safe mode: a safe-mode switch, a five-step shake alarm level
 * shown as a seek bar plus five colored bars, a push reminder switch and a reminder time window
 * button. Each resume reloads safe status by IMEI and the other settings by vehicle id, while the
 * package's listener classes reach back into its package-visible fields and requests to post
 * changes. The paused flag is shared with the callbacks here so that replies landing after onPause
 * only hide the loading indicator. onCreate must run before any listener or callback, since they
 * dereference the views it looks up.
 */
package cn.com.quameren.lecheng.setting.safesetting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.safe.GetSafeStatuRequest;
import cn.com.quameren.lecheng.carshop.safe.SetSafeStatuRequest;
import cn.com.quameren.lecheng.carshop.util.LoginUtil;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.ArrayWheelAdapter;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;
import cn.com.quameren.util.DensityUtil;
import cn.com.quameren.util.NumberFormatUtil;

import java.util.ArrayList;

public class SafeSettingActivity extends BaseActivity {

    protected ImageButton backButton;
    protected TextView rightTextView;
    protected TextView titleView;
    protected Context context;

    protected ViewGroup container;

    /**
     * Last known server states; the switch listeners send their negation and flip them on success.
     */
    boolean safeEnabled = false;
    boolean remindEnabled = false;

    /**
     * Set in onPause and cleared in onResume; callbacks skip UI work while it is true.
     */
    boolean paused = false;

    View levelLayout; // 震动程度提示布局

    SeekBar levelSeekBar; // 行车震动报警程度seek bar

    /**
     * Five views for levels 1 to 5 in order, filled in onCreate; highlightLevelBars indexes them 0
     * to 4.
     */
    private ArrayList<View> levelBars;

    private ImageButton safeSwitchButton; // 开启安全模式按钮
    private ImageButton remindSwitchButton; // 推送消息开关

    Button remindTimeButton; // 推送消息时间段按钮

    /**
     * Defaults shown until the server returns a window, and restored whenever it returns an empty
     * value.
     */
    String remindStartTime = "21:00";
    String remindEndTime = "07:00";

    /**
     * Stored shake level from the server, 0 until loaded; compared against the seek bar's level
     * before posting.
     */
    int level = 0;

    /**
     * Also reused by SafeTimeConfirmCallback to reload status after a time change.
     */
    ResultCallback safeStatusCallback;
    private ResultCallback safeInfoCallback;

    /**
     * 选择小时的hour数据
     */
    String[] hourItems;

    /**
     * 选择分钟的minute数据
     */
    String[] minuteItems;

    /**
     * Request objects shared with the listener classes, each reused across clicks.
     */
    SetSafeShackLevelRequest setShakeLevelRequest = new SetSafeShackLevelRequest();

    SetRemindOpenRequest setRemindOpenRequest = new SetRemindOpenRequest();

    SetSafeStatuRequest setSafeStatuRequest = new SetSafeStatuRequest();

    SetRemindTimeRequest setRemindTimeRequest = new SetRemindTimeRequest();

    GetSafeStatuRequest getSafeStatuRequest = new GetSafeStatuRequest();

    private GetSafeSettingInfoRequest getSafeSettingInfoRequest = new GetSafeSettingInfoRequest();

    /**
     * 根据震动等级的进度值生成震动等级
     *
     * @param progress 进度值
     *
     * @return 震动等级
     */
    int toLevel(int progress) {
        // Cut points 13, 38, 63 and 88 sit halfway between the stops 0, 25, 50, 75 and 100, so any
        // progress maps to its nearest stop; for example 12 gives 1 and 13 gives 2.
        return progress < 13 ? 1 : progress < 38 ? 2 : progress < 63 ? 3 : progress < 88 ? 4 : 5;
    }

    int indexOf(String[] array, String obj) {
        // Linear search by equals, returning the first matching index or -1 if none.
        for (int index = 0; index < array.length; index++) {
            if (obj.equals(array[index])) {
                return index;
            }
        }
        return -1;
    }

    /**
     * 创建并返回选择小时时间的ArrayWheelAdapter实例
     *
     * @return ArrayWheelAdapter实例
     */
    final ArrayWheelAdapter createHourAdapter() {
        // Rebuilt into the hourItems field each call; entries are zero-padded, "00" to "23".
        hourItems = new String[24];
        for (int index = 0; index < 24; index++) {
            hourItems[index] = index < 10 ? "0" + String.valueOf(index)
                    : String.valueOf(index);
        }
        return new ArrayWheelAdapter(hourItems);
    }

    /**
     * 配置wheel
     *
     * @param wheel   WheelView实例
     * @param adapter ArrayWheelAdapter实例
     */
    void setupWheel(WheelView wheel, ArrayWheelAdapter adapter) {
        wheel.setAdapter(adapter);
        // Starts at the first item, "00" for the adapters built here.
        wheel.setCurrentItem(0);
        wheel.setTextSize(NumberFormatUtil.toFloat(context, DensityUtil.getDimensionPixels(context,
                R.dimen.text_size_27)));
        wheel.setItemTextSize(NumberFormatUtil.toFloat(context, DensityUtil.getDimensionPixels(context,
                R.dimen.text_size_27)));
        // Cyclic so scrolling past the last item wraps to the first.
        wheel.setCyclic(true);
        wheel.setInterpolator(new AnticipateOvershootInterpolator());
    }

    /**
     * Night image when safe mode is on, day image when off.
     */
    void setSafeSwitchImage(boolean isOpened) {
        if (isOpened) {
            safeSwitchButton.setBackgroundResource(R.drawable.night_btn);
        } else {
            safeSwitchButton.setBackgroundResource(R.drawable.day_btn);
        }
    }

    /**
     * 创建并返回选择分钟时间的ArrayWheelAdapter实例
     *
     * @return ArrayWheelAdapter实例
     */
    final ArrayWheelAdapter createMinuteAdapter() {
        // Rebuilt into minuteItems each call, zero-padded "00" to "59".
        minuteItems = new String[60];
        for (int index = 0; index < 60; index++) {
            minuteItems[index] = index < 10 ? "0" + String.valueOf(index)
                    : String.valueOf(index);
        }
        return new ArrayWheelAdapter(minuteItems);
    }

    final void setRemindEnabledUi(boolean enabled) {
        // Disabling makes the time button ignore clicks while reminders are off, alongside the
        // grey styling.
        remindTimeButton.setClickable(enabled);
        if (enabled) {
            remindSwitchButton.setBackgroundResource(R.drawable.on_label_icon);
            remindTimeButton.setBackgroundResource(R.drawable.button_background_blue);
            remindTimeButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            remindSwitchButton.setBackgroundResource(R.drawable.off_lable_icon);
            remindTimeButton.setBackgroundResource(R.drawable.btn_secondary_background);
            remindTimeButton.setTextColor(getResources().getColor(R.color.light_gary_7c8081));
        }
    }

    /**
     * 将震动等级转换为进度值
     *
     * @param level 震动等级
     *
     * @return 进度值
     */
    private int levelToProgress(int level) {
        // Inverse of toLevel for levels 2 to 5; any other value, including 0 before a level is
        // loaded, yields 0, which toLevel reads as level 1.
        int progress = 0;
        switch (level) {
            case 2:
                progress = 25;
                break;
            case 3:
                progress = 50;
                break;
            case 4:
                progress = 75;
                break;
            case 5:
                progress = 100;
                break;
        }
        return progress;
    }

    final void applyLevel(int progress) {
        // Snaps the bar to the stop of the level nearest to progress, e.g. 60 gives level 3 and
        // progress 50, then recolors the bars.
        switch (toLevel(progress)) {
            case 1:
                levelSeekBar.setProgress(0);
                break;
            case 2:
                levelSeekBar.setProgress(25);
                break;
            case 3:
                levelSeekBar.setProgress(50);
                break;
            case 4:
                levelSeekBar.setProgress(75);
                break;
            case 5:
                levelSeekBar.setProgress(100);
                break;
        }
        highlightLevelBars(toLevel(progress));
    }

    /**
     * Expects level 0 to 5: the first level bars are colored checked and the rest unchecked, so
     * level 3 checks bars 1 to 3 and clears 4 and 5.
     */
    final void highlightLevelBars(int level) {
        for (int index = 0; index < level; index++) {
            levelBars.get(index).setBackgroundColor(getResources().getColor(R.color.car_shake_level_checked));
        }
        for (int index = level; index < 5; index++) {
            levelBars.get(index).setBackgroundColor(getResources().getColor(R.color.car_shake_level_unchecked));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared base layout supplies the title bar and the setting_layout container into
        // which the screen's own view is inflated.
        setContentView(R.layout.base_activity_layout);

        context = this;
        // Inflated without a parent, so explicit match-parent layout params are set before adding.
        View view = LayoutInflater.from(this).inflate(R.layout.safe_setting_view, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        container = (ViewGroup) findViewById(R.id.setting_layout);
        container.addView(view);

        // titlebar
        backButton = (ImageButton) findViewById(R.id.back_button);
        backButton.setOnClickListener(new BackClickListener(SafeSettingActivity.this));
        rightTextView = (TextView) findViewById(R.id.save_button);
        titleView = (TextView) findViewById(R.id.head_title);
        findViewById(R.id.header_divider).setBackgroundColor(getResources().getColor(R.color.sign_background));

        levelLayout = container.findViewById(R.id.safe_level_layout);

        titleView.setText(getText(R.string.privacy_information));

        levelSeekBar = (SeekBar) container.findViewById(R.id.car_shake_level);

        // Order matters: index i holds the bar for level i + 1.
        levelBars = new ArrayList<View>();
        levelBars.add(container.findViewById(R.id.level_1));
        levelBars.add(container.findViewById(R.id.level_2));
        levelBars.add(container.findViewById(R.id.level_3));
        levelBars.add(container.findViewById(R.id.level_4));
        levelBars.add(container.findViewById(R.id.level_5));

        levelSeekBar.setOnSeekBarChangeListener(new LevelSeekBarListener(SafeSettingActivity.this));

        remindSwitchButton = (ImageButton) container.findViewById(R.id.remind_switch);
        remindSwitchButton.setOnClickListener(new RemindSwitchClickListener(SafeSettingActivity.this));
        safeSwitchButton = (ImageButton) container.findViewById(R.id.open_safe_btn);
        safeSwitchButton.setOnClickListener(new SafeSwitchClickListener(SafeSettingActivity.this));

        remindTimeButton = (Button) container.findViewById(R.id.remind_time_set);
        // Shows the default window until the settings reply arrives.
        remindTimeButton.setText(remindStartTime + "-" + remindEndTime);
        remindTimeButton.setOnClickListener(new SafeTimeClickListener(SafeSettingActivity.this));


        safeStatusCallback = new ResultCallback<GetSafeStatuRequest.SafeStatuBean>() {
            @Override
            public void onCallback(GetSafeStatuRequest.SafeStatuBean result) {
                hideLoading();
                if (!paused) {
                    if (result.succeed()) {
                        try {
                            // parseBoolean yields true only for "true" ignoring case, false for
                            // anything else including null.
                            safeEnabled = Boolean.parseBoolean(result.status);
                        } catch (Exception e) {
                            safeEnabled = false;
                        }
                        setSafeSwitchImage(safeEnabled);
                        // The shake-level section is visible only while safe mode is on.
                        levelLayout.setVisibility(safeEnabled ? View.VISIBLE : View.GONE);
                    } else {
                        ToastUtil.showToast(context, result.getMessage());
                    }
                }
            }
        };

        safeInfoCallback = new ResultCallback<GetSafeSettingInfoRequest.SafeInfoBean>() {
            @Override
            public void onCallback(GetSafeSettingInfoRequest.SafeInfoBean result) {
                hideLoading();
                if (!paused) {
                    if (result.succeed()) {
                        // An empty level means 0, which applyLevel below shows as level 1.
                        level = TextUtils.isEmpty(result.level) ? 0 : Integer.parseInt(result.level);
                        // Goes level to progress and back so the seek bar and the five bars use
                        // the same snapping as a drag.
                        applyLevel(levelToProgress(level));

                        remindStartTime = TextUtils.isEmpty(result.remindStartTime) ? "21:00" : result.remindStartTime;
                        remindEndTime = TextUtils.isEmpty(result.remindEndTime) ? "07:00" : result.remindEndTime;
                        remindTimeButton.setText(remindStartTime + "-" + remindEndTime);

                        // Anything but the exact string "true" leaves reminders off.
                        remindEnabled = "true".equals(result.remindSwitch);
                        setRemindEnabledUi(remindEnabled);

                    } else {
                        ToastUtil.showToast(context, result.getMessage());
                    }
                }
            }
        };

    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks in-flight replies as stale for the UI.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Status is looked up by IMEI and settings by vehicle id, both from the current login;
        // both requests run on every resume, so returning to the screen refreshes it.
        getSafeStatuRequest.startRequest(safeStatusCallback, LoginUtil.getLoginStatus().getImei());
        getSafeSettingInfoRequest.startRequest(safeInfoCallback, LoginUtil.getLoginStatus().getVehicleId());
        // One loading display covers both requests, and each callback hides it.
        showLoading();
    }

}

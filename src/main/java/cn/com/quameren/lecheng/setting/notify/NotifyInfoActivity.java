/*
 * Shows the notification settings screen, loads the settings from the server and posts each change
 * back. onCreate builds the views and then calls onSuccess to create the two callbacks. onResume
 * issues the GET with loadCallback, which copies the reply into the on/off flags, the vibration
 * level and the two thresholds and redraws the controls. A toggle tap, a finished slider drag or a
 * confirmed threshold dialog records pendingAction and calls sendSetting, which posts the whole
 * set with one value changed. The fields change only in saveCallback once the server reports
 * success, so they follow the last accepted state.
 */
package cn.com.quameren.lecheng.setting.notify;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.pushserver.util.MessageLogger;
import cn.com.quameren.util.DensityUtil;
import cn.com.quameren.util.NetworkUtil;

import java.util.ArrayList;

/**
 * 消息通知设置界面
 */
public class NotifyInfoActivity extends BaseActivity implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener{

	// 返回按钮
	protected ImageButton backButton;
	// 标题
	protected TextView titleView;
	// 状态
	protected TextView subtitleView;
	// 容器:包含正文
	protected ViewGroup container;
	// 运行于的context
	protected Context context;
	
	// 消息操作的编码
	// 火警
	public static final int ACTION_IGNATE = 0;
	// 位移
	public static final int ACTION_DISPLACE = 1;
	// 震动
	public static final int ACTION_SHAKE = 2;
	// 低油
	public static final int ACTION_FUEL = 3;
	// 低压
	public static final int ACTION_BATTERY = 4;
	// 行程
	public static final int ACTION_TRIP = 5;
	// 周报
	public static final int ACTION_WEEKREPORT = 6;
	// 低油门槛
	public static final int ACTION_LOW_FUEL = 7;
	// 低电压门槛
	public static final int ACTION_LOW_BATTERY = 8;
	// 震动阈值
	public static final int ACTION_VIBRATE_LEVEL = 9;
	// 维修保养
	public static final int ACTION_MAINTENANCE_ON = 10;
		
	// 火警按钮
	ImageButton fireButton;
	// 位移按钮
	ImageButton displaceButton;
	// 震动按钮
	ImageButton shakeButton;
	// 低油按钮
	ImageButton fuelButton;
	// 低压按钮
	ImageButton batteryButton;
	// 行程按钮
	ImageButton tripButton;
	// 周报按钮
	ImageButton weekReportButton;
	// 维修保养按钮
	ImageButton maintenanceButton;
	// 震动灵敏度
	SeekBar levelSeekBar;
	/* 不同的灵敏度对应触角颜色 */
	private ArrayList<View> levelViews;

	/**
	 * While this is true, both callbacks still hide the loading indicator but then leave the
	 * fields and views alone.
	 */
	boolean paused;
	/**
	 * One request object of each kind serves every load or save for the life of the activity.
	 */
	private GetNotifyRequest getRequest = new GetNotifyRequest();
	private SetNotifyRequest setRequest = new SetNotifyRequest();
	/**
	 * Both callbacks are created in onSuccess, which onCreate calls, so they exist before onResume
	 * or any click uses them.
	 */
	private ResultCallback loadCallback;
	private ResultCallback saveCallback;

	// 按钮的可用状态
	boolean fireOn, displaceOn, shakeOn, fuelOn, batteryOn, tripOn, weekReportOn, maintenanceOn;
	// 阈值
	int level = 1;
	// 当前恢复的的阈值
	int lastLevel = 1;
	// 提示按钮
	View fuelRow, batteryRow;
	// 提示值
	TextView lowFuelText, lowBatteryText;
	// 提示值
	float lowFuelThreshold = 10.0f, lowBatteryThreshold = 11.3f;

	// 恢复设置使用
	String lowFuelValue, lowBatteryValue;

	/**
	 * Holds the action of the latest request sent. saveCallback reads it when the reply arrives to
	 * decide which field to flip or update, so a newer tap before the reply replaces it. The value
	 * -1 matches no case.
	 */
	int pendingAction = -1;
	
	/**
	 * Float.parseFloat throws on null or non-numeric text, and the catch then keeps the default.
	 * For example, "12.5" gives 12.5f, while null gives the passed 10.0f.
	 */
	private float parseFloatOrDefault(String value, float defaultValue) {
		try {
			defaultValue = Float.parseFloat(value);
		} catch (Exception e) {
		}
		return defaultValue;
	}

	/**
	 * Boolean.parseBoolean does not throw. It returns true only for "true" in any letter case and
	 * false for anything else, null included, so the result is always that parse.
	 */
	private boolean parseBooleanOrDefault(String value, boolean defaultValue) {
		try {
			defaultValue = Boolean.parseBoolean(value);
		} catch (Exception e) {
		}
		return defaultValue;
	}
	
	/**
	 * Integer.parseInt rejects null, blank text and decimals such as "2.0", and in those cases the
	 * default is returned; "3" yields 3.
	 */
	private int parseIntOrDefault(String value, int defaultValue) {
		try {
			defaultValue = Integer.parseInt(value);
		} catch (Exception e) {
		}
		return defaultValue;
	}

	/**
	 * A null button is ignored; otherwise only the background drawable changes.
	 */
	private void setToggleImage(ImageButton button, boolean selected) {

		if (button != null) {
			if (selected) {
				button.setBackgroundResource(R.drawable.toggle_selected);
			} else {
				button.setBackgroundResource(R.drawable.toggle_unselected);
			}

		}
	}

	// 往服务器添加值
	final void sendSetting(int action) {
		// Copies every current setting into locals so that only the one named by action differs in
		// the request. The fields themselves stay untouched until saveCallback confirms success.
		boolean fireOn_, displaceOn_, shakeOn_, fuelOn_, batteryOn_, tripOn_, weekReportOn_, maintenanceOn_;
		int level_;
		float lowFuelThreshold_, lowBatteryThreshold_;

		fireOn_ = fireOn;
		displaceOn_ = displaceOn;
		shakeOn_ = shakeOn;
		fuelOn_ = fuelOn;
		batteryOn_ = batteryOn;
		tripOn_ = tripOn;
		weekReportOn_ = weekReportOn;
		maintenanceOn_ = maintenanceOn;
		// 震动阈值
		level_ = level;
		lowFuelThreshold_ = lowFuelThreshold;
		lowBatteryThreshold_ = lowBatteryThreshold;
		// Toggle actions invert their flag. Threshold actions take the string ValueConfirmListener
		// stored, and the level action reads the slider. For example, with fireOn false,
		// ACTION_IGNATE sends "true" for ignate.
		switch (action) {

		case ACTION_IGNATE:
			fireOn_ = !fireOn_;
			break;
		case ACTION_DISPLACE:
			displaceOn_ = !displaceOn_;
			break;
		case ACTION_SHAKE:
			shakeOn_ = !shakeOn_;
			break;
		case ACTION_FUEL:
			fuelOn_ = !fuelOn_;
			break;
		case ACTION_BATTERY:
			batteryOn_ = !batteryOn_;
			break;
		case ACTION_TRIP:
			tripOn_ = !tripOn_;
			break;
		case ACTION_WEEKREPORT:
			weekReportOn_ = !weekReportOn_;
			break;
		case ACTION_LOW_FUEL:
			lowFuelThreshold_ = Float.parseFloat(lowFuelValue);
			break;
		case ACTION_MAINTENANCE_ON:
			maintenanceOn_ = !maintenanceOn_;
			break;
		case ACTION_LOW_BATTERY:
			lowBatteryThreshold_ = Float.parseFloat(lowBatteryValue);
			break;
		case ACTION_VIBRATE_LEVEL:
			// Buckets the dragged progress into a level from 1 to 5; progress 40, for example,
			// becomes level 3.
			level_ = progressToLevel(levelSeekBar.getProgress());
			MessageLogger.d("levelprogress" + levelSeekBar.getProgress());
			break;
		default:
			break;
		}
		// The order after the callback must match the positional indexes in
		// SetNotifyRequest.compositeParams: imei first, then fire, displace, shake, level, fuel,
		// low fuel, battery, low battery, trip, week report and maintenance. String.valueOf sends
		// text such as "true" or "10.0".
		setRequest.startRequest(saveCallback,

				PreferenceStore.getLoginStatus().getImei(),

				String.valueOf(fireOn_), String.valueOf(displaceOn_),
				String.valueOf(shakeOn_), String.valueOf(level_),
				String.valueOf(fuelOn_), String.valueOf(lowFuelThreshold_),
				String.valueOf(batteryOn_), String.valueOf(lowBatteryThreshold_),

				String.valueOf(tripOn_), String.valueOf(weekReportOn_), String.valueOf(maintenanceOn_));
		
		// saveCallback hides this indicator when the reply comes back.
		showLoading();
	}

	/* 根据灵敏度计算触角该显示的颜色 */
	private void updateLevelColors(int count) {
		// Colors the first count of the five level views as selected and the rest as unselected.
		// Count comes from progressToLevel, so it is 1 to 5 and the first view is always selected.
		int i = 0;
		for (i = 0; i < count; i++) {
			levelViews.get(i).setBackgroundColor(
					getResources().getColor(R.color.setting_notification_vibrate_level_selected));
		}
		for (; i < 5; i++) {
			levelViews.get(i).setBackgroundColor(
					getResources().getColor(R.color.setting_notification_vibrate_level_unselected));
		}
	}

	/**
	 * Maps a level to the slider's snap point: 2→25, 3→50, 4→75 and 5→100. Level 1, or any value
	 * outside 2 to 5, gives 0.
	 */
	private int levelToProgress(int level) {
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
		default:
			break;
		}
		return progress;
	}

	// 显示拖动的进度，因为我们只需要5个档位，所以不能直接使用拖动条的默认进度
	protected int progressToLevel(float progress) {
		// Cut points are 13, 38, 63 and 85, so 12 gives 1, 37 gives 2, 38 gives 3 and 90 gives 5.
		if (progress < 13) {
			return 1;
		} else if (progress < 38) {
			return 2;
		} else if (progress < 63) {
			return 3;
		} else if (progress < 85) {
			return 4;
		}
		return 5;
	}
	
	// 创建加载和保存设置的回调
	public void onSuccess() {
		// Sets the level first so the slider snaps to it, then the thresholds, flags, threshold
		// texts, toggle images and which controls accept input.
		loadCallback = new ResultCallback<GetNotifyRequest.NotifyBean>() {

			@Override
			public void onCallback(GetNotifyRequest.NotifyBean data) {
				hideLoading();
				// A paused screen drops the reply; onResume sends a fresh GET on return.
				if (paused)
					return;

				MessageLogger.d("NotifyBean==================" + data.succeed());
				if (data.succeed()) {
					// A missing or non-integer level falls back to 1. lastLevel is set as well, so
					// a drag released offline reverts to the loaded level.
					level = parseIntOrDefault(data.level, 1);
					lastLevel = level;
					applyLevel(levelToProgress(level));
					// The defaults 10.0 and 11.3 match the field initializers.
					lowFuelThreshold = parseFloatOrDefault(data.lowFuel, 10.0f);
					lowBatteryThreshold = parseFloatOrDefault(data.lowBattery, 11.3f);
					MessageLogger.d("levelprogress" + levelSeekBar.getProgress());

					// 解析开关
					fireOn = parseBooleanOrDefault(data.ignate, false);
					MessageLogger.d("isFireOpen***********" + fireOn);
					displaceOn = parseBooleanOrDefault(data.displace, false);
					shakeOn = parseBooleanOrDefault(data.shake, false);
					fuelOn = parseBooleanOrDefault(data.fuel, false);
					batteryOn = parseBooleanOrDefault(data.battery, false);
					tripOn = parseBooleanOrDefault(data.trip, false);
					weekReportOn = parseBooleanOrDefault(data.weekReport, false);
					maintenanceOn = parseBooleanOrDefault(data.maintenance, false);
					MessageLogger.d("+++++++++++++++++++++++" + maintenanceOn);
					// The raw strings are kept and shown as is. sendSetting parses them only for
					// the threshold actions and otherwise sends the float fields.
					lowFuelValue = data.lowFuel;
					lowFuelText.setText(data.lowFuel);
					lowBatteryValue = data.lowBattery;
					lowBatteryText.setText(data.lowBattery);

					setToggleImage(fireButton, fireOn);
					setToggleImage(displaceButton, displaceOn);
					setToggleImage(shakeButton, shakeOn);
					setToggleImage(fuelButton, fuelOn);
					setToggleImage(batteryButton, batteryOn);
					setToggleImage(tripButton, tripOn);
					setToggleImage(weekReportButton, weekReportOn);
					setToggleImage(maintenanceButton, maintenanceOn);
					// Threshold rows accept taps only while their alert is on, and the slider
					// moves only while the vibration alert is on.
					fuelRow.setClickable(fuelOn);
					batteryRow.setClickable(batteryOn);
					levelSeekBar.setEnabled(shakeOn);

				} else {
					ToastUtil.showToast(context, data.getMessage());
				}
			}
		};
		// Applies the change named by pendingAction only after the server reports success,
		// mirroring the switch in sendSetting. On failure nothing changes and the server's message
		// is shown.
		saveCallback = new ResultCallback<BaseResponse>() {

			@Override
			public void onCallback(BaseResponse data) {
				hideLoading();
				if (paused)
					return;

				if (data.succeed()) {
					switch (pendingAction) {
					case ACTION_FUEL:
						fuelOn = !fuelOn;
						fuelRow.setClickable(fuelOn);
						setToggleImage(fuelButton, fuelOn);
						break;
					case ACTION_BATTERY:
						batteryOn = !batteryOn;
						batteryRow.setClickable(batteryOn);
						setToggleImage(batteryButton, batteryOn);
						break;
					case ACTION_DISPLACE:
						displaceOn = !displaceOn;
						setToggleImage(displaceButton, displaceOn);
						break;
					case ACTION_IGNATE:
						fireOn = !fireOn;
						setToggleImage(fireButton, fireOn);
						break;
					case ACTION_TRIP:
						tripOn = !tripOn;
						setToggleImage(tripButton, tripOn);
						break;
					case ACTION_WEEKREPORT:
						weekReportOn = !weekReportOn;
						setToggleImage(weekReportButton, weekReportOn);
						break;
					case ACTION_SHAKE:
						shakeOn = !shakeOn;
						levelSeekBar.setEnabled(shakeOn);
						setToggleImage(shakeButton, shakeOn);
						break;
					case ACTION_LOW_FUEL:
						// ValueConfirmListener set lowFuelValue before the request, so that string
						// now becomes the confirmed threshold.
						lowFuelThreshold = Float.parseFloat(lowFuelValue);
						lowFuelText.setText(lowFuelValue);
						break;
					case ACTION_LOW_BATTERY:
						lowBatteryThreshold = Float.parseFloat(lowBatteryValue);
						lowBatteryText.setText(lowBatteryValue);
						break;
					case ACTION_VIBRATE_LEVEL:
						// Reads the slider when the reply arrives, not when the request was sent,
						// and snaps the thumb to that level's point.
						level = progressToLevel(levelSeekBar.getProgress());
						lastLevel = progressToLevel(levelSeekBar.getProgress());
						applyLevel(levelToProgress(level));
						break;
					case ACTION_MAINTENANCE_ON:
						maintenanceOn = !maintenanceOn;
						setToggleImage(maintenanceButton, maintenanceOn);
						break;
					default:
						break;
					}
					ToastUtil.showResourceToast(context, R.string.setNotify_setSuccessfully);
				}else {
					ToastUtil.showToast(context, data.getMessage());
				}
			}
		};

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		swipeBackLayout.setEnableGesture(false);
		setContentView(R.layout.common_layout);
		context = this;
		
		container = (ViewGroup) findViewById(R.id.container);
		backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		subtitleView = (TextView) findViewById(R.id.subtitle);
		titleView = (TextView) findViewById(R.id.title);
		View divider = findViewById(R.id.divider);
		titleView.setText(getText(R.string.setNotify_notification));
		divider.setBackgroundColor(context.getResources().getColor(R.color.backpanel_divider));

		View contentView = LayoutInflater.from(context).inflate(R.layout.layout_notification, null);
		contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		container.addView(contentView);
		levelSeekBar = (SeekBar) container.findViewById(R.id.seekbarVibrate);
		// The layout's starting progress sets lastLevel until a load or a drag replaces it.
		lastLevel = progressToLevel(levelSeekBar.getProgress());
		// The list must hold exactly five views in this order, because updateLevelColors indexes 0
		// to 4.
		levelViews = new ArrayList<View>();
		levelViews.add(container.findViewById(R.id.levelView1));
		levelViews.add(container.findViewById(R.id.levelView2));
		levelViews.add(container.findViewById(R.id.levelView3));
		levelViews.add(container.findViewById(R.id.levelView4));
		levelViews.add(container.findViewById(R.id.levelView5));
		// onProgressChanged indexes levelViews, so the list is filled before the listener is
		// attached.
		levelSeekBar.setOnSeekBarChangeListener(this);
		MessageLogger.d("levelprogress" + levelSeekBar.getProgress());

		fireButton = (ImageButton) container.findViewById(R.id.fireButton);
		shakeButton = (ImageButton) container.findViewById(R.id.shakeButton);
		displaceButton = (ImageButton) container.findViewById(R.id.displaceButton);
		fuelButton = (ImageButton) container.findViewById(R.id.fuelButton);
		batteryButton = (ImageButton) container.findViewById(R.id.batteryButton);
		tripButton = (ImageButton) container.findViewById(R.id.tripButton);
		weekReportButton = (ImageButton) container.findViewById(R.id.weekreportButton);
		maintenanceButton = (ImageButton) container.findViewById(R.id.maintenanceButton);

		fuelRow = container.findViewById(R.id.lowFuelRow);
		batteryRow = container.findViewById(R.id.lowBatteryRow);
		lowFuelText = (TextView) fuelRow.findViewById(R.id.lowFuelText);
		lowBatteryText = (TextView) batteryRow
				.findViewById(R.id.lowBatteryText);

		fireButton.setOnClickListener(this);
		shakeButton.setOnClickListener(this);
		displaceButton.setOnClickListener(this);
		fuelButton.setOnClickListener(this);
		batteryButton.setOnClickListener(this);
		tripButton.setOnClickListener(this);
		weekReportButton.setOnClickListener(this);
		maintenanceButton.setOnClickListener(this);

		// setOnClickListener also makes the rows clickable, so they accept taps until loadCallback
		// sets them from fuelOn and batteryOn.
		fuelRow.setOnClickListener(this);
		batteryRow.setOnClickListener(this);

		// Creates loadCallback and saveCallback; this must run before onResume passes loadCallback
		// to getRequest.
		onSuccess();
	}

	// 离开的时候
	@Override
	public void onPause() {
		super.onPause();
		paused = true;
	}

	// 当获取焦点的时候
	@Override
	public void onResume() {
		super.onResume();
		paused = false;

		// Runs on every resume, so returning to the screen reloads the settings from the server.
		getRequest.startRequest(loadCallback);
		
		showLoading();
	}

	// 事件监听
	@Override
	public void onClick(View v) {
		// Each setting tap stores pendingAction before sending, because saveCallback chooses what
		// to apply from it. The threshold rows open the input dialog instead, and their request
		// goes out only when ValueConfirmListener accepts a value.
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.fireButton:
			pendingAction = ACTION_IGNATE;
			sendSetting(ACTION_IGNATE);
			break;
		case R.id.displaceButton:
			pendingAction = ACTION_DISPLACE;
			sendSetting(ACTION_DISPLACE);
			break;
		case R.id.shakeButton:
			pendingAction = ACTION_SHAKE;
			sendSetting(ACTION_SHAKE);
			break;
		case R.id.fuelButton:
			pendingAction = ACTION_FUEL;
			sendSetting(ACTION_FUEL);
			break;
		case R.id.batteryButton:
			pendingAction = ACTION_BATTERY;
			sendSetting(ACTION_BATTERY);
			break;
		case R.id.tripButton:
			pendingAction = ACTION_TRIP;
			sendSetting(ACTION_TRIP);
			break;
		case R.id.weekreportButton:
			pendingAction = ACTION_WEEKREPORT;
			sendSetting(ACTION_WEEKREPORT);
			break;
		case R.id.maintenanceButton:
			pendingAction = ACTION_MAINTENANCE_ON;
			sendSetting(ACTION_MAINTENANCE_ON);
			break;
		case R.id.lowFuelRow:
			pendingAction = ACTION_LOW_FUEL;
			showInputDialog(lowFuelText, ACTION_LOW_FUEL);
			break;
		case R.id.lowBatteryRow:
			pendingAction = ACTION_LOW_BATTERY;
			showInputDialog(lowBatteryText, ACTION_LOW_BATTERY);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a 300dp-wide numeric input dialog that only its own buttons close. inputType picks
	 * the hint and tells ValueConfirmListener which range and field to use.
	 */
	private void showInputDialog(TextView target, final int inputType) {
		
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.layout_dialog_digitinput, null);
		final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Together with setCanceledOnTouchOutside(false), neither the back key nor a tap outside
		// closes the dialog.
		dialog.setCancelable(false);
		dialog.getWindow().setContentView(layout);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

		// 设置宽度为300dp
		params.width = DensityUtil.toPx(context, 300.0f);
		// The new width takes effect only once the modified attributes are written back to the
		// window.
		dialog.getWindow().setAttributes(params);

		// 获取弹出框的相关控件
		final EditText inputView = (EditText) layout
				.findViewById(R.id.editText1);
		Button btnConfirm = (Button) layout
				.findViewById(R.id.buttonDigitInputConfirm);
		Button btnCancel = (Button) layout
				.findViewById(R.id.buttonDigitInputCancel);
		// Only the low-fuel dialog gets its own hint; every other type uses the second one.
		if (inputType == ACTION_LOW_FUEL) {
			inputView.setHint(R.string.setNotify_hint);
		} else {
			inputView.setHint(R.string.setNotify_dailogHint);
		}
		// 确认按钮：校验并提交输入的值
		btnConfirm.setOnClickListener(new ValueConfirmListener(this, inputView,
				inputType, dialog));

		// 取消按钮
		btnCancel.setOnClickListener(new CancelClickListener(this, dialog));

		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		MessageLogger.d("-000-000-" + fuelOn + "-000-000-" + batteryOn);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Offline, lastLevel keeps its previous value, so onStopTrackingTouch snaps back to it.
		if (!NetworkUtil.isNetworkAvailable(context)) {
			return;
		}
		
		// Remembers the level at the start of the drag so an offline release can return to it.
		lastLevel = progressToLevel(levelSeekBar.getProgress());
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Recolors live during a drag, and also after applyLevel moves the thumb.
		updateLevelColors(progressToLevel(levelSeekBar.getProgress()));
	}

	// 拖着操作的时候
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Online, a changed level is sent, while an unchanged one only re-snaps the thumb; level 3
		// released at 55, for example, snaps back to 50. Offline, the thumb returns to lastLevel
		// and a toast is shown.
		if (NetworkUtil.isNetworkAvailable(context)) {
			if (level != progressToLevel(levelSeekBar.getProgress())) {
				pendingAction = ACTION_VIBRATE_LEVEL;
				sendSetting(ACTION_VIBRATE_LEVEL);
			} else if (levelSeekBar.getProgress() != levelToProgress(level)) {
				applyLevel(levelToProgress(level));
			}
		} else {
			applyLevel(levelToProgress(lastLevel));
			ToastUtil.showToast(context, getResources().getString(R.string.setNotify_setRightValue));
		}
	}

	// 设置这个拖动条
	final void applyLevel(float value) {
		// Takes a progress, not a level, buckets it and sets the snap point; 60, for example,
		// becomes level 3 and then 50. Callers passing levelToProgress(level) get that level's own
		// point back.
		switch (progressToLevel(value)) {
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
		default:
			break;
		}
		// Colors are set here as well because SeekBar.setProgress notifies the listener only when
		// the value actually changes.
		updateLevelColors(progressToLevel(value));
	}

}

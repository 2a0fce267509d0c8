/*
 * Shows the current vehicle's plate, VIN, engine number, bought date and style, always read fresh
 * from the stored login status, and lets the user change them. The plate, VIN and engine rows open
 * editors through their own listeners, the style row asks whether to choose again, and the
 * bought-date row opens a dialog of year, month and day wheels. The years array is filled by
 * createYearAdapter and read back by the dialog to turn a year-wheel index into a year. saveField
 * sends one field for the stored vehicle id and, on success, writes it into the login status and
 * redraws every row; save itself only clears the fragment stack.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean;
import cn.com.quameren.lecheng.carshop.main.MainFragmentController;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.ArrayWheelAdapter;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;
import cn.com.quameren.util.NumberFormatUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 爱车信息：车牌号、VIN、发动机号在InfoEditFragment中修改，购车日期用滚轮选择，车型需重新选车。
 */
public class PrivateInfoFragment extends BaseTitleFragment implements
		View.OnClickListener {

	/**
	 * Set in onAttach by casting the activity, so the hosting activity must implement
	 * MainFragmentController or the cast throws ClassCastException.
	 */
	MainFragmentController navigator;
	TextView plateText, valueEdit, einText, boughtDateText, carTypeText;
	/**
	 * Null until the first bought-date dialog; index i then holds the year 1995 + i.
	 */
	String[] years;
	/**
	 * A single request object is reused for every saveField call.
	 */
	private SetCarInfoRequest setCarInfoRequest = new SetCarInfoRequest();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		navigator = (MainFragmentController) activity;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		super.setContentLayout(R.layout.car_info_main);
		titleText.setText(R.string.menu_car_infomation);
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setText(R.string.save);
		rightTextView.setOnClickListener(new SaveClickListener(this));

		plateText = (TextView) contentContainer.findViewById(R.id.license_plate_number_text);
		// VIN只有为空时才能填写
		valueEdit = (TextView) contentContainer.findViewById(R.id.vin_number_text);
		einText = (TextView) contentContainer.findViewById(R.id.engine_number_text);
		boughtDateText = (TextView) contentContainer.findViewById(R.id.buy_date_text);
		carTypeText = (TextView) contentContainer.findViewById(R.id.private_info_car_type_text);

		contentContainer.findViewById(R.id.license_plate_number_layout)
				.setOnClickListener(new OpenEditorOneListener(this));
		contentContainer.findViewById(R.id.vin_number_layout)
				.setOnClickListener(new OpenEditorIfEmptyListener(this));
		contentContainer.findViewById(R.id.engine_number_layout)
				.setOnClickListener(new OpenEditorTwoListener(this));
		// The bought-date and car-type rows share this fragment's onClick, which tells them apart
		// by view id.
		contentContainer.findViewById(R.id.buy_date_layout).setOnClickListener(this);
		contentContainer.findViewById(R.id.car_type_layout).setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 从修改页或选车页返回时显示最新的信息
		showInfo();
	}

	/**
	 * Reads PreferenceStore each time rather than caching, so any change written to the login
	 * status shows on the next call.
	 */
	private void showInfo() {
		LoginStatusBean status = PreferenceStore.getLoginStatus();
		plateText.setText(status.getLicensePlate());
		valueEdit.setText(status.getVin());
		einText.setText(status.getEin());
		boughtDateText.setText(status.getBoughtDate());
		carTypeText.setText(status.getStyleName());
	}

	/**
	 * InfoEditFragment的参数；type 0 车牌号, 1 VIN, 2 发动机号
	 */
	Bundle buildArguments(int type) {
		// Takes a snapshot of the stored status when the editor is opened, so every field is
		// passed along with the type.
		LoginStatusBean status = PreferenceStore.getLoginStatus();
		Bundle args = new Bundle();
		args.putInt("Information_Type", type);
		args.putString("vehicleId", status.getVehicleId());
		args.putString("licensePlate", status.getLicensePlate());
		args.putString("ein", status.getEin());
		args.putString("vin", status.getVin());
		args.putString("boughtDate", status.getBoughtDate());
		args.putString("styleId", status.getStyleId());
		args.putString("userId", status.getUserId());
		return args;
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view id fall through and do nothing.
		switch (v.getId()) {
		case R.id.buy_date_layout:
			showBoughtDateDialog();
			break;
		case R.id.car_type_layout:
			showCarTypeDialog();
			break;
		}
	}

	/**
	 * 询问是否重新选择车型
	 */
	private void showCarTypeDialog() {
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		// The dialog is shown before its window content is set, so the custom layout replaces the
		// one the AlertDialog puts in when it is first shown.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.change_style_dialog);
		window.findViewById(R.id.ok).setOnClickListener(new ConfirmDialogListener(this, dialog));
		window.findViewById(R.id.cancel).setOnClickListener(new AlertDismissListener(this, dialog));
	}

	/**
	 * 年、月、日三个滚轮选择购车日期，初始为已保存的日期（yyyy-MM-dd），没有时为今天
	 */
	private void showBoughtDateDialog() {
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.profile_birthday_select_layout, null);
		Button confirmButton = (Button) dialogView.findViewById(R.id.confirmButton);
		Button cancelButton = (Button) dialogView.findViewById(R.id.cancelButton);
		WheelView yearWheel = (WheelView) dialogView.findViewById(R.id.year_wheel);
		WheelView monthWheel = (WheelView) dialogView.findViewById(R.id.month_wheel);
		WheelView dayWheel = (WheelView) dialogView.findViewById(R.id.date_wheel);

		String date = PreferenceStore.getLoginStatus().getBoughtDate();
		if (TextUtils.isEmpty(date)) {
			date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		}
		// The date is expected in yyyy-MM-dd form; a month part of "03" gives month index 2 and a
		// day part of "08" gives day index 7.
		String[] parts = date.split("-");
		setupWheel(yearWheel, createYearAdapter());
		// A year missing from the list gives -1, which setCurrentItem ignores on a non-cyclic
		// wheel, so the new wheel stays on index 0, the year 1995.
		yearWheel.setCurrentItem(getMonthDaysIndex(years, parts[0]));
		setupWheel(monthWheel, new ArrayWheelAdapter(InfoEditFragment.months));
		monthWheel.setCurrentItem(Integer.parseInt(parts[1]) - 1);
		// The year is read back from the wheel rather than from the stored string, so the day list
		// matches the year the wheel actually shows.
		int year = Integer.parseInt(years[yearWheel.getCurrentItem()]);
		// Month indexes are 0-based and getMonthDays takes a 1-based month, hence the + 1.
		setupWheel(dayWheel, new ArrayWheelAdapter(getMonthDays(year, monthWheel.getCurrentItem() + 1)));
		// A day past the end of the list is ignored and the day wheel keeps index 0.
		dayWheel.setCurrentItem(Integer.parseInt(parts[2]) - 1);
		// 初始位置设好后再监听，年、月变化时重建日期列表
		yearWheel.addChangingListener(new BoughtYearWheelListener(this, monthWheel, dayWheel));
		monthWheel.addChangingListener(new BoughtMonthWheelListener(this, yearWheel, dayWheel));

		// A plain untitled Dialog holds the inflated wheel layout; the confirm listener receives
		// all three wheels so it can read the chosen date.
		Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView);
		confirmButton.setOnClickListener(new BoughtDateConfirmListener(this, yearWheel,
				monthWheel, dayWheel, dialog));
		cancelButton.setOnClickListener(new BoughtDismissListener(this, dialog));
		dialog.show();
	}

	/**
	 * 1995年到今年的年份列表，同时存入years
	 */
	private ArrayWheelAdapter createYearAdapter() {
		// Date.getYear counts from 1900, so adding 1900 gives the calendar year and the list runs
		// from 1995 to this year inclusive.
		int currentYear = new Date().getYear() + 1900;
		years = new String[currentYear - 1995 + 1];
		for (int i = 0; i < years.length; i++) {
			years[i] = String.valueOf(1995 + i);
		}
		return new ArrayWheelAdapter(years);
	}

	/**
	 * setAdapter also pulls the current item back onto the last entry when the new list is
	 * shorter.
	 */
	void setupWheel(WheelView wheel, ArrayWheelAdapter adapter) {
		wheel.setAdapter(adapter);
	}

	/**
	 * month is 1-based; the returned strings fill the day wheel.
	 */
	String[] getMonthDays(int year, int month) {
		return NumberFormatUtil.getDaysOfMonth(year, month);
	}

	/**
	 * Returns -1 when item is absent; item must not be null.
	 */
	int getMonthDaysIndex(String[] array, String item) {
		// A linear search using equals, so item must be non-null while array entries may be null.
		for (int i = 0; i < array.length; i++) {
			if (item.equals(array[i])) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 按车辆保存一项信息，成功后写回登录信息并刷新显示
	 */
	void saveField(final String field, final String value) {
		setCarInfoRequest.startRequest(new ResultCallback() {
			@Override
			public void onCallback(BaseResponse result) {
				// The loading view shown after the request starts is hidden here on both outcomes.
				hideLoading();
				if (result.succeed()) {
					// field and value are passed on unchanged, and showInfo then rereads the login
					// status for all rows.
					InfoEditFragment.updateLoginStatus(field, value);
					showInfo();
				} else {
					// On failure the stored status is left alone by this callback and the rows
					// keep their old text.
					ToastUtil.showToast(context, result.getMessage());
				}
			}
		}, PreferenceStore.getLoginStatus().getVehicleId(), field, value);
		showLoading();
	}

	/**
	 * 各项已分别保存，完成后关闭本页
	 */
	void save() {
		// No request is sent here; each field was already saved by saveField when it was edited.
		navigator.clearFragments();
	}
}

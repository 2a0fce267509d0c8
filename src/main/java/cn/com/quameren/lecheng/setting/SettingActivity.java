/*
 * Shows the settings screen inside the main drawer layout and routes each row tap to its page.
 * Rows that need an account first check login or car binding through PreferenceStore and fall back
 * to checkLoginStatus when the check fails. Logout goes through a confirmation dialog:
 * LogoutClickListener calls confirmLogout, which sends LogoutRequest, and its callback runs
 * onSuccess to stop services, clear stored state and return to the login screen.
 */
package cn.com.quameren.lecheng.setting;

import cn.com.quameren.lecheng.R;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cn.com.quameren.lecheng.carshop.diagnosis.DiagnosisManager;
import cn.com.quameren.lecheng.carshop.login.LoginActivity;
import cn.com.quameren.lecheng.carshop.message.MessageService;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.MainDrawerActivity;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.setting.about.AboutActivity;
import cn.com.quameren.lecheng.setting.commonuse.CommonUseActivity;
import cn.com.quameren.lecheng.setting.logout.LogoutRequest;
import cn.com.quameren.lecheng.setting.nodisturb.NoDisturbActivity;
import cn.com.quameren.lecheng.setting.notify.NotifyInfoActivity;
import cn.com.quameren.lecheng.setting.privateinfo.ModifyPasswordAcitivity;
import cn.com.quameren.lecheng.setting.privateinfo.PersonalInfoActivity;
import cn.com.quameren.pushserver.applayer.Coordinator;
import cn.com.quameren.util.AppState;

public class SettingActivity extends MainDrawerActivity implements
		View.OnClickListener {
	private ImageButton backButton;
	private View contentView;


	private View loginStatusView;

	/**
	 * Created with the activity and used only by confirmLogout.
	 */
	LogoutRequest logoutRequest = new LogoutRequest();

	/**
	 * Runs once the logout request answers, whatever the response holds, since confirmLogout does
	 * not inspect it. It stops the message and push services, opens the login screen, clears
	 * diagnosis data, preferences, session and notifications, stops location updates and then
	 * finishes this activity.
	 */
	final void onSuccess() {
		stopService(new Intent(this, MessageService.class));
		stopService(new Intent(this, Coordinator.class));
		// startActivity only queues the login screen, so the cleanup below still runs before this
		// activity finishes.
		startActivity(new Intent(this, LoginActivity.class));
		// 清空DiagnosisManager里的所有数据
		DiagnosisManager.getInstance().reset();
		// 发送通知事件
		Intent intentBroadcast = new Intent();
		// Announces the logout to any receiver registered for the "exit" action.
		intentBroadcast.setAction("exit");
		sendBroadcast(intentBroadcast);
		PreferenceStore.clearAll();
		AppState.clearSession();
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();
		DeviceInfo.stopUpdateLocation();
		finish();
	}

	final void confirmLogout() {
		// The loading indicator stays up until the callback fires; hideLoading runs before the
		// cleanup in onSuccess.
		showLoading();
		logoutRequest.startRequest(new ResultCallback<BaseResponse>() {
			@Override
			public void onCallback(BaseResponse result) {
				hideLoading();
				onSuccess();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.activity_setting, null);
		context = this;

		addMenuItem(6);
		removeBottomFrame();
		backButton = (ImageButton) contentView
				.findViewById(R.id.royal_top_left_imgbtn);
		backButton.setImageResource(R.drawable.royal_bar_arrow);
		backButton.setOnClickListener(this);

		loginStatusView = contentView
				.findViewById(R.id.show_login_status_view);
		((RelativeLayout) contentView.findViewById(R.id.layout_head))
				.setOnClickListener(this);
		((RelativeLayout) contentView.findViewById(R.id.layout_car_info))
				.setOnClickListener(this);
		((RelativeLayout) contentView.findViewById(R.id.layout_insure_info))
				.setOnClickListener(this);
		((RelativeLayout) contentView.findViewById(R.id.layout_about_us))
				.setOnClickListener(this);
		((RelativeLayout) contentView.findViewById(R.id.layout_modify_password))
				.setOnClickListener(this);
		((RelativeLayout) contentView.findViewById(R.id.layout_message_set))
				.setOnClickListener(this);
		((RelativeLayout) contentView.findViewById(R.id.layout_interrupt))
				.setOnClickListener(this);
		((RelativeLayout) contentView.findViewById(R.id.layout_common))
				.setOnClickListener(this);
		Button btnLogout = (Button) contentView
				.findViewById(R.id.royal_btn_logout);
		// The logout button is shown only while logged in, but its listener is attached either
		// way.
		if (PreferenceStore.isLogin(getApplicationContext())) {
			btnLogout.setVisibility(View.VISIBLE);
		}else {
			btnLogout.setVisibility(View.GONE);
		}
		btnLogout.setOnClickListener(this);

		// The layout was inflated without a parent, so it appears only once added to the drawer's
		// content frame.
		contentFrame.addView(contentView);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rechecked on every resume, so the status marker reflects the stored flag after returning
		// from another page.
		if (PreferenceStore.isMainMenuTagShow(context)) {
			loginStatusView.setVisibility(View.VISIBLE);
		} else {
			loginStatusView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// On this screen the top-left button opens or closes the drawer rather than going back.
		case R.id.royal_top_left_imgbtn:
			toggleLeftDrawer();
			break;
		case R.id.royal_btn_logout:
			// Cancel just dismisses; confirm calls confirmLogout, so no request is sent until the
			// user agrees.
			AlertDialog.Builder builder = new AlertDialog.Builder(context,
					R.style.setting_activity);
			builder
					.setTitle(R.string.logout_record)
					.setMessage(R.string.logout_message)
					.setNegativeButton(R.string.logout_cancel,
							new CancelClickListener(this))
					.setPositiveButton(R.string.logout_ensure,
							new LogoutClickListener(this)).show();
			break;
		case R.id.layout_modify_password:
			// Password and avatar rows require login; the car, insurance, message and
			// do-not-disturb rows below check car binding instead.
			if (PreferenceStore.isLogin(getApplicationContext())) {
				intent = new Intent(this, ModifyPasswordAcitivity.class);
				startActivity(intent);
			} else {
				checkLoginStatus();
			}
			break;
		case R.id.layout_head:
			// 个人头像
			if (PreferenceStore.isLogin(getApplicationContext())) {
				intent = new Intent(this, PersonalInfoActivity.class);
				// PersonalInfoActivity receives type 0 from the avatar row and type 1 from the car
				// row.
				intent.putExtra("type", 0);
				startActivity(intent);
			} else {
				checkLoginStatus();
			}
			break;
		case R.id.layout_car_info:
			if (PreferenceStore.isCarBound()) {
				intent = new Intent(this, PersonalInfoActivity.class);
				intent.putExtra("type", 1);
				startActivity(intent);
			} else {
				checkLoginStatus();
			}

			break;
		case R.id.layout_insure_info:

			if (PreferenceStore.isCarBound()) {
				// Insurance opens PersonalCenterActivity with type 2, which shows the insurance
				// fragment.
				intent = new Intent(this, PersonalCenterActivity.class);
				intent.putExtra("type", 2);
				startActivity(intent);
			} else {
				checkLoginStatus();
			}

			break;
		case R.id.layout_message_set:
			if (PreferenceStore.isCarBound()) {
				intent = new Intent(this, NotifyInfoActivity.class);
				startActivity(intent);
			} else {
				checkLoginStatus();
			}

			break;
		case R.id.layout_interrupt:
			if (PreferenceStore.isCarBound()) {
				intent = new Intent(this, NoDisturbActivity.class);
				startActivity(intent);
			} else {
				checkLoginStatus();
			}

			break;
		case R.id.layout_common:
			// 常用服务点
			intent = new Intent(this, CommonUseActivity.class);
			startActivity(intent);
			break;
		case R.id.layout_about_us:
			// 关于我们
			intent = new Intent(this, AboutActivity.class);
			startActivity(intent);
			break;
		}
	}
}

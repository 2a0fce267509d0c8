/*
 * Main screen on top of MainDrawerActivity. onCreate inflates the layout into the drawer's content
 * frame, wires the title-bar clicks, puts RightMenuFragment in the right drawer, stacks the map
 * and map-cover fragments in the map frame and binds RefreshService. The RefreshController calls
 * are passed to refreshHandler2 and are dropped while it is null. Each onResume registers the exit
 * receiver, may start the message and download services, fetches the device status that drives the
 * OBD button, fetches settings when no car is bound, and sets the title. The remind panel is a
 * RemindFragment tagged "remind_fragment" in the left menu frame.
 */
package cn.com.quameren.lecheng.carshop.main.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.checkupdate.DownloadService;
import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean.SettingInfo;
import cn.com.quameren.lecheng.carshop.main.dealer.GetCarServiceURLRequest;
import cn.com.quameren.lecheng.carshop.main.fragment.MainMapFragment;
import cn.com.quameren.lecheng.carshop.main.fragment.MapCoverFragment;
import cn.com.quameren.lecheng.carshop.main.fragment.RemindFragment;
import cn.com.quameren.lecheng.carshop.main.fragment.RightMenuFragment;
import cn.com.quameren.lecheng.carshop.main.refresh.RefreshBinder;
import cn.com.quameren.lecheng.carshop.main.refresh.RefreshController;
import cn.com.quameren.lecheng.carshop.main.refresh.RefreshService;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetDeviceStatuRequest;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetDeviceStatuRequest.DeviceStatusBean;
import cn.com.quameren.lecheng.carshop.message.MessageService;
import cn.com.quameren.lecheng.carshop.message.center.request.GetMessageCountRequest.MessageCountItems;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ReminderUtil;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.MainDrawerActivity;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.setting.insure.InsureInfo;

import java.util.List;

public class MainActivity extends MainDrawerActivity implements View.OnClickListener, RefreshController {

    protected TextView titleText;
    private ImageView remindButton;
    private ImageButton rightMenuButton;

    /**
     * Time in ms of the last back press that showed the exit tip; starting at 0 makes the first
     * press always show the tip.
     */
    private long lastBackTime = 0;

    /**
     * Registered for the "exit" action in onResume and unregistered in onDestroy.
     */
    private BroadcastReceiver exitReceiver = new ExitBroadcastReceiver(this);

    private GetCarServiceURLRequest carServiceRequest = new GetCarServiceURLRequest();

    private GetDeviceStatuRequest deviceStatusRequest = new GetDeviceStatuRequest();

    private void initViews() {
        findViewById(R.id.left_menu_button).setOnClickListener(this);

        findViewById(R.id.right_menu_button).setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.titlebar_title);
        titleText.setOnClickListener(this);
        remindButton = (ImageView) findViewById(R.id.titlebar_remind);
        remindButton.setOnClickListener(this);

        // remindButton must already be set above, because both branches may call setSelected on
        // it.
        if (ReminderUtil.isReminderDue(context)) {
            onSuccess();
        } else {
            dismissRemindFragment(false);
        }
    }

    /**
     * Maps the device status code to the OBD button: 2 shows it, while 1 or any other value hides
     * it, e.g. "2" shows the button and "0" hides it.
     */
    final void setRightMenuVisibility(int state) {
        switch (state) {
            case 1:
                rightMenuButton.setVisibility(View.GONE);
                break;
            case 2:
                rightMenuButton.setVisibility(View.VISIBLE);
                break;
            default:
                rightMenuButton.setVisibility(View.GONE);
                break;
        }
    }

    private void showRightMenu() {
        // Uses replace rather than add, so calling this again does not stack a second menu in the
        // frame.
        getFragmentManager().beginTransaction().replace(R.id.right_menu_frame, new RightMenuFragment(), "right_menu").commit();
    }

    private void initRightMenuButton() {
        // The button is the obd_state_button view. It starts hidden until a device status of 2
        // arrives, so this must run before that request's callback uses it.
        rightMenuButton = (ImageButton) findViewById(R.id.obd_state_button);
        rightMenuButton.setOnClickListener(new OBDStateClickListener(this));
        rightMenuButton.setVisibility(View.GONE);
    }

    private void addMapFragments() {
        // 创建MainMapFragment
        MainMapFragment mapFragment = new MainMapFragment();
        // 创建MapCoverFragment
        MapCoverFragment mapCoverFragment = new MapCoverFragment();

        // 添加Fragment
        getFragmentManager().beginTransaction().add(R.id.map_frame, mapFragment, "map_fragment").add(R.id.map_frame, mapCoverFragment, "map_cover_fragment").commit();
    }

    private void fetchSettings() {
        // Settings are fetched only when no car is bound. The loading indicator is shown after the
        // request starts and is hidden in the callback on both success and failure.
        if (!PreferenceStore.isCarBound()) {
            carServiceRequest.startRequest(new ResultCallback<SettingInfo>() {

                @Override
                public void onCallback(SettingInfo _data) {
                    hideLoading();
                    if (_data.succeed()) {
                        // Stored on the cached login status so that LoginStatusBean getters such
                        // as getServiceUrl read the new settings.
                        PreferenceStore.getLoginStatus().setSeting(_data);
                    } else {
                        ToastUtil.showToast(context, _data.message);
                    }
                }
            });
            showLoading();
        }
    }

    /**
     * Shows an existing remind fragment or adds a new one, then marks the remind button selected.
     */
    public void onSuccess() {
        FragmentManager fragmentManager = getFragmentManager();
        RemindFragment remindFragment = (RemindFragment) fragmentManager.findFragmentByTag("remind_fragment");
        if (remindFragment != null) {
            fragmentManager.beginTransaction().show(remindFragment).commit();
        } else {
            fragmentManager.beginTransaction().add(R.id.left_menu_frame, new RemindFragment(), "remind_fragment").commit();
        }

        remindButton.setSelected(true);
    }

    @Override
    public void cancelRefresh(int refreshWhat) {
        if (refreshHandler2 != null) {
            refreshHandler2.cancelRefresh(refreshWhat);
        }
    }

    @Override
    public void scheduleRefresh(int refreshWhat, ResultCallback resultCallback, String alias) {
        if (refreshHandler2 != null) {
            refreshHandler2.scheduleRefresh(refreshWhat, resultCallback, alias);
        }
    }

    @Override
    protected void updateMessageDot(boolean isGreen, List<MessageCountItems> newMsgList) {
        super.updateMessageDot(isGreen, newMsgList);
        // Forwards the badge state to the cover fragment only if it has been added.
        Fragment coverFragment = getFragmentManager().findFragmentByTag("map_cover_fragment");
        if (coverFragment != null) {
            ((MapCoverFragment) coverFragment).updateMessageBadge(isGreen, newMsgList);
        }
    }

    /**
     * Returns whether a remind fragment existed. With animation it only calls playExitAnimation,
     * leaving the fragment added and the button state unchanged here; without animation it removes
     * the fragment with commitAllowingStateLoss, so this works even after the state has been
     * saved.
     */
    public boolean dismissRemindFragment(boolean withAnim) {
        FragmentManager fragmentManager = getFragmentManager();
        RemindFragment remindFragment = (RemindFragment) fragmentManager.findFragmentByTag("remind_fragment");
        if (remindFragment == null) {
            return false;
        } else {
            if (withAnim) {
                remindFragment.playExitAnimation();
            } else {
                fragmentManager.beginTransaction().remove(remindFragment).commitAllowingStateLoss();
                remindButton.setSelected(false);
            }
            return true;
        }
    }

    /**
     * Closes the right drawer; used by the right menu's hide button.
     */
    public void closeRightMenu() {
        closeRightDrawer();
    }

    public void handleBackPress() {
        // An open right drawer takes the back press first.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            closeRightDrawer();
        } else {
            // Two presses within 2000 ms send the user to the home screen instead of finishing.
            // For example, a press at t=10000 with lastBackTime 0 has a gap over 2000, so it shows
            // the tip and stores 10000; a press at 11500 has a gap of 1500 and opens home.
            if (System.currentTimeMillis() - lastBackTime > 2 * 1000) {
                ToastUtil.showToast(this, R.string.text_exit_tip);
                lastBackTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while either drawer is open.
        if (!isAnyDrawerOpen()) {
            switch (v.getId()) {
                case R.id.left_menu_button :
                    toggleLeftDrawer();
                    break;
                case R.id.right_menu_button :
                    toggleRightDrawer();
                    break;
                case R.id.titlebar_title :
                case R.id.titlebar_remind :
                    // The title and the remind icon both toggle the panel: an existing one is
                    // dismissed with animation, otherwise a new one is shown.
                    if (!dismissRemindFragment(true)) {
                        onSuccess();
                    }
                    break;
                default :
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout.setEnableGesture(false);
        context = this;
        // With attachToRoot true, inflate returns contentFrame itself, so the DrawerLayout params
        // on the next line are set on that frame.
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_main, contentFrame, true);
        contentView.setLayoutParams(new android.support.v4.widget.DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        InsureInfo.init();
        initViews();
        showRightMenu();
        initRightMenuButton();
        addMapFragments();
        // Set true here and set false again in onPause.
        MainApplication.crashReportEnabled = true;
        serviceConnection = new MainServiceConnection(this);
        // BIND_AUTO_CREATE creates the service if it is not running; the binding is released in
        // onDestroy using the same connection.
        bindService(new Intent(this, RefreshService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        unbindService(serviceConnection);
        unregisterReceiver(exitReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is the screen's own; other keys, such as volume, get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch carrying the "fromLeftMenu" extra toggles the left drawer.
        if (intent.getBooleanExtra("fromLeftMenu", false)) {
            toggleLeftDrawer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MainApplication.crashReportEnabled = false;
    }

    /**
     * Target of cancelRefresh and scheduleRefresh; those calls do nothing while it is null.
     */
    RefreshBinder refreshHandler2;

    @Override
    public void onResume() {
        super.onResume();
        // The message service is started only for a logged-in user.
        if (PreferenceStore.isLogin(context)) {
            startService(new Intent(this, MessageService.class));
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("exit");
        registerReceiver(exitReceiver, intentFilter);

        if (PreferenceStore.isAppAlertDue(context)) {
            startService(new Intent(context, DownloadService.class));
        }
        if (PreferenceStore.isCarBound()) {
            // The device status is asked for with the stored IMEI. A successful non-empty status
            // is parsed with parseInt, and non-numeric text would throw NumberFormatException; a
            // failure or an empty status shows the reply's message instead.
            deviceStatusRequest.startRequest(new ResultCallback<DeviceStatusBean>() {
                @Override
                public void onCallback(DeviceStatusBean result) {
                    if (result.succeed() && !TextUtils.isEmpty(result.status)) {
                        setRightMenuVisibility(Integer.parseInt(result.status));
                    } else {
                        ToastUtil.showToast(MainActivity.this, result.message);
                    }
                }
            }, PreferenceStore.getLoginStatus().getImei());

        }

        fetchSettings();
        // The title shows the car model name only when the user is logged in and the name is
        // non-empty; otherwise it shows the app name.
        if (PreferenceStore.isLogin(context) && !(PreferenceStore.getLoginStatus().getModelName() == null || PreferenceStore.getLoginStatus().getModelName().equals(""))) {
            titleText.setText(PreferenceStore.getLoginStatus().getModelName());
        } else {
            titleText.setText(getString(R.string.app_name_chinese));
        }

        addMenuItem(0);
    }

    /**
     * Created in onCreate and passed to unbindService in onDestroy.
     */
    private ServiceConnection serviceConnection;

    int state = 0;

}

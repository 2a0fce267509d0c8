/*
 * Base activity for screens built on a DrawerLayout. It inflates layout_main, builds the left menu
 * into menuFrame, and keeps the menu's dots in step with stored preferences and server counts. On
 * each resume, while needRefresh is true, it asks for the message count and personal info when a
 * car is bound, registers itself as a preference listener, and sets the point and car-beta dots.
 * onPause unregisters it. Changes to the message_center and SET_CARBETA_NEW_SHOW preferences
 * update the dots, and every dot change is moved to the main thread with Observable.just and
 * observeOn.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.text.TextUtils;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.message.center.request.GetMessageCountRequest;
import cn.com.quameren.lecheng.carshop.personalspace.request.GetTotalPersonalInfoRequest;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.request.MSimpleSuccessListener;
import cn.com.quameren.util.DensityUtil;
import cn.com.quameren.util.LogUtil;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 带侧滑菜单的Activity
 */
public class MainDrawerActivity extends BaseActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener {
    protected DrawerLayout drawerLayout;
    protected FrameLayout contentFrame;
    protected FrameLayout menuFrame;
    protected FrameLayout bottomFrame;
    protected int menuIndex = 0;

    protected ImageView messageDot;
    protected ImageView pointDot;
    protected ImageView carBetaDot;
    protected TextView badgeText;

    /**
     * Receives message 0 from onSharedPreferenceChanged when the message-center preference says
     * the tag should show.
     */
    public Handler refreshHandler = new RefreshHandler(this);
    /**
     * Cleared only by removeMenuContainer; while false, onResume skips the requests, the listener
     * registration and the dot updates.
     */
    protected boolean needRefresh = true;

    /**
     * A single request object is kept per activity and reused on every resume.
     */
    private GetTotalPersonalInfoRequest personalInfoRequest = new GetTotalPersonalInfoRequest();

    private GetMessageCountRequest messageCountRequest = new GetMessageCountRequest();

    /**
     * 设置小红点的显示
     */
    protected void updateMessageDot(boolean show, List<GetMessageCountRequest.MessageCountItems> data) {
        // observeOn hands show to MessageDotCallback on the main thread, whichever thread calls
        // this, such as a preference callback or a request success callback.
        Observable.just(show).observeOn(AndroidSchedulers.mainThread()).subscribe(new MessageDotCallback(this));
    }

    /**
     * 设置更多小红点的显示
     */
    protected void updateCarBetaDot(boolean show) {
        // This uses the same main-thread hand-off as updateMessageDot, through CarBetaDotCallback.
        Observable.just(show).observeOn(AndroidSchedulers.mainThread()).subscribe(new CarBetaDotCallback(this));
    }

    /**
     * Inflates a fresh menu view and gives each entry a click listener carrying index. It then
     * shows or hides the point-market and yangchebao entries from the stored login status,
     * highlights the entry at index, and replaces menuFrame's content. menuFrame must be set
     * first, so this must run after onCreate. Each call also points messageDot, pointDot,
     * carBetaDot and badgeText at the views of the new menu.
     */
    protected void addMenuItem(int index) {
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both margin objects are applied only to the highlighted entry in the switch below.
        iconParams.leftMargin = DensityUtil.dip2px(context, DensityUtil
                .getDimen(context, R.dimen.menu_icon_left_margin));

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = DensityUtil.dip2px(context, DensityUtil
                .getDimen(context, R.dimen.normal_lefrt_margin_x8));

        View v = LayoutInflater.from(getBaseContext()).inflate(
                R.layout.menu_layout, null);
        v.setOnClickListener(new EmptyClickListener(this));
        pointDot = (ImageView) v.findViewById(R.id.pointDot);
        messageDot = (ImageView) v.findViewById(R.id.imgMessageDot);
        carBetaDot = (ImageView) v.findViewById(R.id.car_beat_dot);
        badgeText = (TextView) v.findViewById(R.id.txtBadge);

        LinearLayout stickers = (LinearLayout) v
                .findViewById(R.id.llt_stickers);
        LinearLayout messageCenter = (LinearLayout) v
                .findViewById(R.id.llt_message_center);
        LinearLayout pointMarket = (LinearLayout) v
                .findViewById(R.id.llt_point_market);
        LinearLayout weekReport = (LinearLayout) v
                .findViewById(R.id.llt_week_report);
        LinearLayout yangchebao = (LinearLayout) v
                .findViewById(R.id.llt_yangchebao);
        LinearLayout carbeta = (LinearLayout) v.findViewById(R.id.llt_car_beta);
        LinearLayout setting = (LinearLayout) v.findViewById(R.id.llt_setting);

        stickers.setOnClickListener(new LeftMenuClickListener(this, index));
        messageCenter.setOnClickListener(new MessageCenterClickListener(this,
                index));
        pointMarket.setOnClickListener(new PointMarketClickListener(this, index));
        if (!"LC".equals("LC") && !"LC".equals("RY")) {
            pointMarket.setVisibility(View.GONE);
        } else {
            // isLogin is checked first, so getLoginStatus is read only when logged in. The entry
            // shows only when the points value is exactly "true"; null or any other string hides
            // it.
            if (!PreferenceStore.isLogin(MainApplication.instance) || !"true".equals(PreferenceStore.getLoginStatus().getPoints())) {
                pointMarket.setVisibility(View.GONE);
            } else {
                pointMarket.setVisibility(View.VISIBLE);
            }
        }
        weekReport.setOnClickListener(new WeekReportClickListener(this, index));
        if (!"LC".equals("LC") && !"LC".equals("RY")) {
            yangchebao.setVisibility(View.GONE);
        } else {
            // Boolean.valueOf(String) is true only for "true" in any case, so this check, unlike
            // the points check, also accepts "TRUE"; null hides the entry.
            if (!PreferenceStore.isLogin(MainApplication.instance) || !Boolean.valueOf(PreferenceStore.getLoginStatus().getYangchebao())) {
                yangchebao.setVisibility(View.GONE);
            } else {
                yangchebao.setVisibility(View.VISIBLE);
            }
        }
        yangchebao.setOnClickListener(new YangchebaoClickListener(this, index));
        carbeta.setOnClickListener(new CarBetaClickListener(this, index));
        setting.setOnClickListener(new SettingClickListener(this, index));


        // index selects the entry to highlight: 0 stickers, 1 message center, 2 point market, 3
        // week report, 4 yangchebao, 5 car beta, 6 setting. Each case swaps the icon, sets the
        // text size from R.dimen.name8, sets the colour and applies the margins. Any other index
        // leaves every entry plain.
        switch (index) {
            case 0:
                ImageView stickersIcon = (ImageView) v
                        .findViewById(R.id.imgStickers);
                TextView stickersText = (TextView) v
                        .findViewById(R.id.txtStickers);
                stickersIcon.setImageResource(R.drawable.element);
                stickersText.setTextSize(DensityUtil.getDimen(context, R.dimen.name8));
                stickersText.setTextColor(Color.parseColor("#e24347"));
                stickersIcon.setLayoutParams(iconParams);
                stickersText.setLayoutParams(textParams);

                break;
            case 1:
                ImageView messageCenterIcon = (ImageView) v
                        .findViewById(R.id.imgMessageCenter);
                TextView messageCenterText = (TextView) v
                        .findViewById(R.id.txtMessageCenter);
                messageCenterIcon.setImageResource(R.drawable.message);
                messageCenterText.setTextSize(DensityUtil.getDimen(context, R.dimen.name8));
                messageCenterText.setTextColor(Color.parseColor("#f07950"));
                messageCenterIcon.setLayoutParams(iconParams);
                messageCenterText.setLayoutParams(textParams);
                break;
            case 2:
                ImageView pointMarketIcon = (ImageView) v
                        .findViewById(R.id.imgPointMarket);
                TextView pointMarketText = (TextView) v
                        .findViewById(R.id.txtPointMarket);
                pointMarketIcon.setImageResource(R.drawable.point);
                pointMarketText.setTextSize(DensityUtil.getDimen(context, R.dimen.name8));
                pointMarketText.setTextColor(Color.parseColor("#eeae33"));
                pointMarketIcon.setLayoutParams(iconParams);
                pointMarketText.setLayoutParams(textParams);
                break;
            case 3:
                ImageView weekReportIcon = (ImageView) v
                        .findViewById(R.id.imgWeekReport);
                TextView weekReportText = (TextView) v
                        .findViewById(R.id.txtWeekReport);
                weekReportIcon.setImageResource(R.drawable.week_report);
                weekReportText.setTextSize(DensityUtil.getDimen(context, R.dimen.name8));
                weekReportText.setTextColor(Color.parseColor("#1275e5"));
                weekReportIcon.setLayoutParams(iconParams);
                weekReportText.setLayoutParams(textParams);
                break;
            case 4:
                ImageView yangchebaoIcon = (ImageView) v
                        .findViewById(R.id.imgYangchebao);
                TextView yangchebaoText = (TextView) v
                        .findViewById(R.id.txtYangchebao);
                yangchebaoIcon.setImageResource(R.drawable.yangchebao);
                yangchebaoText.setTextSize(DensityUtil.getDimen(context, R.dimen.name8));
                yangchebaoText.setTextColor(Color.parseColor("#01b25d"));
                yangchebaoIcon.setLayoutParams(iconParams);
                yangchebaoText.setLayoutParams(textParams);
                break;
            case 5:
                ImageView carbetaIcon = (ImageView) v
                        .findViewById(R.id.imgCarBeta);
                TextView carbetaText = (TextView) v
                        .findViewById(R.id.txtCarBeta);
                carbetaIcon.setImageResource(R.drawable.carbeta);
                carbetaText.setTextSize(DensityUtil.getDimen(context, R.dimen.name8));
                // Car beta takes its colour from the main_black resource instead of a literal.
                carbetaText.setTextColor(getResources().getColor(R.color.main_black));

                carbetaIcon.setLayoutParams(iconParams);
                carbetaText.setLayoutParams(textParams);
                break;
            case 6:
                ImageView settingIcon = (ImageView) v
                        .findViewById(R.id.imgSetting);
                TextView settingText = (TextView) v.findViewById(R.id.txtSetting);
                settingIcon.setImageResource(R.drawable.setting);
                settingText.setTextSize(DensityUtil.getDimen(context, R.dimen.name8));
                settingText.setTextColor(Color.parseColor("#766add"));

                settingIcon.setLayoutParams(iconParams);
                settingText.setLayoutParams(textParams);
                break;
            default:
                break;
        }

        // Clearing first leaves only one menu in menuFrame however often this is called.
        menuFrame.removeAllViews();
        menuFrame.addView(v);

    }

    /**
     * Runs only when a car is bound, and passes the stored vehicle id as the request argument.
     */
    public void requestPersonalInfo() {
        if (PreferenceStore.isCarBound()) {
            personalInfoRequest.startRequest(new MSimpleSuccessListener<GetTotalPersonalInfoRequest.UserProfile>() {

                @Override
                public void onGetDataSuccess(GetTotalPersonalInfoRequest.UserProfile data) {
                }
            }, PreferenceStore.getLoginStatus().getVehicleId());
        }
    }

    /**
     * Gravity.LEFT is checked, so the state of the left drawer decides which way this goes.
     */
    public void toggleLeftDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT))
            closeLeftDrawer();
        else
            openLeftDrawer();
    }

    /**
     * Another name for toggleLeftDrawer.
     */
    public void toggleMenu() {
        toggleLeftDrawer();
    }

    public void toggleRightDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
            closeRightDrawer();
        else
            openRightDrawer();
    }

    protected void openLeftDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    protected void openRightDrawer() {
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    protected void closeLeftDrawer() {
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    protected void closeRightDrawer() {
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * The frame is taken out of drawerLayout, not just hidden, so later calls that use bottomFrame
     * act on a detached view.
     */
    protected void removeBottomFrame() {
        drawerLayout.removeView(bottomFrame);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 禁用滑动
        swipeBackLayout.setEnableGesture(false);

        // The fields are looked up only after setContentView. Any id missing from layout_main
        // leaves its field null, and the drawer and menu methods depend on these fields.
        setContentView(R.layout.layout_main);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        menuFrame = (FrameLayout) findViewById(R.id.menu_frame);
        bottomFrame = (FrameLayout) findViewById(R.id.bottomFrame);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here stops preference callbacks while the activity is paused; onResume
        // registers again only while needRefresh is true.
        PreferenceStore.removePreferenceListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // After removeMenuContainer there is no menu, so none of this refresh runs.
        if (needRefresh) {
            // 消息中心小红点刷新
            requestMessageCount();
            // 如果已车辆绑定, 刷新个人信息
            requestPersonalInfo();

            PreferenceStore.addPreferenceListener(this);

            // pointDot is null until addMenuItem has run, hence the check.
            if (pointDot != null) {
                if (PreferenceStore.isMainMenuTagShow(context)) {
                    pointDot.setVisibility(View.VISIBLE);
                } else {
                    pointDot.setVisibility(View.GONE);
                }
            }

            // The car-beta dot is set from the stored flag on every resume; later changes come in
            // through onSharedPreferenceChanged.
            updateCarBetaDot(PreferenceStore.isSetCarbetaNewShow(context));
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        // For message_center, message 0 goes to refreshHandler if the stored flag says to show the
        // tag; otherwise the dot is hidden directly. For SET_CARBETA_NEW_SHOW, the car-beta dot is
        // set again from the stored flag.
        if (key.equals("message_center")) {
            LogUtil.log("has new message");
            if (PreferenceStore.isMessageCenterTagShow(context)) {
                refreshHandler.sendEmptyMessage(0);
            } else {
                updateMessageDot(false, null);
            }
        } else if (key.equals("SET_CARBETA_NEW_SHOW")) {
            updateCarBetaDot(PreferenceStore.isSetCarbetaNewShow(context));
        }
    }

    /**
     * Also clears needRefresh, so later resumes skip the requests, the listener registration and
     * the dot updates.
     */
    protected void removeMenuContainer() {
        drawerLayout.removeView(menuFrame);
        needRefresh = false;
    }

    /**
     * Returns true if either drawer is open.
     */
    protected boolean isAnyDrawerOpen() {
        return drawerLayout.isDrawerOpen(Gravity.LEFT)
                || drawerLayout.isDrawerOpen(Gravity.RIGHT);
    }

    /**
     * Runs only when a car is bound, and reuses messageCountRequest on every call.
     */
    protected void requestMessageCount() {
        if (PreferenceStore.isCarBound()) {
            messageCountRequest.startRequest(new MSimpleSuccessListener<GetMessageCountRequest.MessageCountBean>() {
                @Override
                public void onGetDataSuccess(GetMessageCountRequest.MessageCountBean data) {
                    // The dot shows only when totalCount is a non-empty string whose integer value
                    // is above 0: "3" shows it, while "0", an empty string or a null reply hides
                    // it. A non-numeric count makes Integer.parseInt throw NumberFormatException.
                    if (data != null && !TextUtils.isEmpty(data.totalCount) && Integer.parseInt(data.totalCount) > 0) {
                        updateMessageDot(true, data.items);
                    } else {
                        updateMessageDot(false, null);
                    }
                }
            });
        }
    }

}

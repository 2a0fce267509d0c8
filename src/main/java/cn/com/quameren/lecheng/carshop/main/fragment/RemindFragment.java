/*
 * Shows a card with the day, city, car-wash index, fuel prices and restriction digits, together
 * with the car's mileage, fuel and voltage. onViewCreated binds the views and plays the entry
 * animation, and each onResume shows the content layout and requests remind data for
 * DeviceInfo.city. RemindCallBack first draws the cached or default condition. It then either
 * shows the empty state, or draws the remind data and, for a bound car, requests condition data.
 * ConditionCallBack draws that data, or on failure falls back to the cached values with the error
 * state.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.main.mileage.GetConditionRequest;
import cn.com.quameren.lecheng.carshop.main.mileage.GetConditionRequest.ConditionBean;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetRemindRequest;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetRemindRequest.RemindBean;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment2;
import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.NumberFormatUtil;

/**
 *车况（里程、油量）
 */
public class RemindFragment extends BaseFragment2 implements View.OnClickListener {

    /**
     * These container views are switched by showContent, showEmptyState and showErrorState, and
     * cardLayout and closeButton also carry the entry and exit animations.
     */
    private View contentLayout;
    private View cardLayout;
    private View errorHint;
    private View stateLayout;
    private View normalLayout;
    private View closeButton;

    /**
     * 里程表的六位数字
     */
    TextView[] mileageDigits;
    LinearLayout mileageLayout, voltageLayout, fuelLayout;
    TextView voltageValue, voltageUnit, fuelValue, fuelUnit, todayText, cityText, carWashText,
            fuelPrice0, fuelPrice1, limitFirstDigit, limitLastDigit, fuelStatusText, mileageUnreadable,
            voltageStatusText, limitNone;
    ImageView voltageWarning, carWashIcon, fuelWarning;
    Button initMileageButton;
    View loadingView;

    /**
     * One request object of each kind is kept per fragment and reused on every onResume and every
     * remind callback.
     */
    GetRemindRequest remindRequest = new GetRemindRequest();
    GetConditionRequest conditionRequest = new GetConditionRequest();

    // 供回调类调用的入口
    static void showCondition(RemindFragment fragment, ConditionBean conditionBean) {
        fragment.showCondition(conditionBean);
    }

    static void showRemind(RemindFragment fragment, RemindBean remindBean) {
        fragment.showRemind(remindBean);
    }

    /**
     * 根据返回的车况数据，显示出车表实际的样子
     *
     * @param conditionBean
     */
    private void showCondition(ConditionBean conditionBean) {
        // Without fresh data, a bound car falls back to the condition stored in PreferenceStore.
        // An unbound car, or a bound car with nothing stored, gets the default state filled with
        // zeros.
        if (conditionBean == null && PreferenceStore.isCarBound()) {
            conditionBean = PreferenceStore.getConditionInfo();
        }

        if (conditionBean != null) {
            voltageLayout.setVisibility(View.VISIBLE);
            fuelLayout.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);

            showMileage(conditionBean);
            showFuel(conditionBean);
            showVoltage(conditionBean);
        } else {
            showDefaultState();
        }
    }

    /**
     * 根据返回的提醒数据，显示出日期、城市、洗车指数、油价和限行尾号
     *
     * @param remindBean
     */
    private void showRemind(RemindBean remindBean) {
        todayText.setText(remindBean.today);
        cityText.setText(remindBean.cityName);
        // An empty car-wash index shows the no-info text with both views selected. Otherwise the
        // text gets 洗车 appended, and both views are selected unless the index contains 不.
        if (TextUtils.isEmpty(remindBean.weather.carWashIndex)) {
            carWashText.setText(getString(R.string.no_info));
            carWashText.setSelected(true);
            carWashIcon.setSelected(true);
        } else {
            carWashText.setText(remindBean.weather.carWashIndex + "洗车");
            carWashText.setSelected(!remindBean.weather.carWashIndex.contains("不"));
            carWashIcon.setSelected(!remindBean.weather.carWashIndex.contains("不"));
        }

        // Only the first two price items are shown, each only when it is non-null. With a single
        // item, the second price view keeps its previous text.
        if (remindBean.fuelPrice.items.size() > 0) {
            if (remindBean.fuelPrice.items.get(0) != null) {
                fuelPrice0.setText(remindBean.fuelPrice.items.get(0).price);
            }
            if (remindBean.fuelPrice.items.size() > 1 && remindBean.fuelPrice.items.get(1) != null) {
                fuelPrice1.setText(remindBean.fuelPrice.items.get(1).price);
            }
        }

        // The limit string must be exactly three characters long: the first and third become the
        // two digits and the middle one is skipped, so "3/8" shows 3 and 8. An empty value or any
        // other length shows limitNone instead.
        if (!TextUtils.isEmpty(remindBean.limit) && remindBean.limit.length() == 3) {
            limitNone.setVisibility(View.GONE);
            limitFirstDigit.setVisibility(View.VISIBLE);
            limitLastDigit.setVisibility(View.VISIBLE);
            limitFirstDigit.setText(remindBean.limit.substring(0, 1));
            limitLastDigit.setText(remindBean.limit.substring(2, 3));
        } else {
            limitNone.setVisibility(View.VISIBLE);
            limitFirstDigit.setVisibility(View.GONE);
            limitLastDigit.setVisibility(View.GONE);
        }
    }

    /**
     * 根据返回的电量数据，显示出电量或者电量相关描述
     * 如果voltage为空或为-1，则显示不可读取的提示<br>
     * voltageStatus为1时显示低电量警告<br>
     */
    private void showVoltage(ConditionBean c) {
        // The warning is hidden first so that an earlier low-voltage warning does not stay visible
        // when the new value is unreadable or normal.
        voltageWarning.setVisibility(View.GONE);
        if (TextUtils.isEmpty(c.voltage) || c.voltage.equals("-1")) {
            voltageStatusText.setVisibility(View.VISIBLE);
            voltageValue.setVisibility(View.GONE);
            voltageUnit.setVisibility(View.GONE);
        } else {
            voltageStatusText.setVisibility(View.GONE);
            voltageValue.setVisibility(View.VISIBLE);
            voltageUnit.setVisibility(View.VISIBLE);
            // The raw text is parsed as a double and reformatted by NumberFormatUtil before
            // display; the unit view is only made visible, never written.
            String voltage = NumberFormatUtil.format(Double.parseDouble(c.voltage));
            voltageValue.setText(voltage);
            if ("1".equals(c.voltageStatus)) {
                voltageWarning.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 根据返回的车况数据，显示出可读油量或者油量相关描述
     */
    private void showFuel(ConditionBean c) {
        // The fuel warning is hidden first for the same reason as in showVoltage.
        fuelWarning.setVisibility(View.GONE);
        // Fuel is shown only when canReadFuel is exactly "true". Readable fuel that is empty or
        // "0" shows the 读取中... hint instead of a value.
        if ("true".equals(c.canReadFuel)) {
            if (TextUtils.isEmpty(c.fuel) || c.fuel.equals("0")) {
                fuelStatusText.setText("读取中...");
                fuelStatusText.setVisibility(View.VISIBLE);
                fuelValue.setVisibility(View.GONE);
                fuelUnit.setVisibility(View.GONE);
            } else {
                fuelStatusText.setVisibility(View.GONE);
                fuelValue.setVisibility(View.VISIBLE);
                fuelUnit.setVisibility(View.VISIBLE);
                fuelValue.setText(c.fuel);
                if ("1".equals(c.fuelStatus)) {
                    fuelWarning.setVisibility(View.VISIBLE);
                }
            }
        } else {
            fuelStatusText.setText("无法读取");
            fuelStatusText.setVisibility(View.VISIBLE);
            fuelValue.setVisibility(View.GONE);
            fuelUnit.setVisibility(View.GONE);
        }
    }

    /**
     * <p>保存的里程状态：<br>
     * 1代表正常显示里程<br>
     * 2代表可读取里程但暂无数据<br>
     * 3代表允许初始化里程<br>
     * 4代表其他情况<br></p>
     */
    private void showMileage(ConditionBean c) {
        int mState;
        // An empty or "0" mileage picks state 2, 3 or 4 from canReadMileage and allowInitMileage,
        // each compared with the exact string "true". Only state 3 shows the init button.
        if (TextUtils.isEmpty(c.mileage) || c.mileage.equals("0")) {
            if ("true".equals(c.canReadMileage)) {
                initMileageButton.setVisibility(View.GONE);
                mileageUnreadable.setVisibility(View.VISIBLE);
                mileageLayout.setVisibility(View.GONE);
                mState = 2;
            } else {
                if ("true".equals(c.allowInitMileage)) {
                    initMileageButton.setVisibility(View.VISIBLE);
                    mileageUnreadable.setVisibility(View.GONE);
                    mileageLayout.setVisibility(View.GONE);
                    mState = 3;
                } else {
                    initMileageButton.setVisibility(View.GONE);
                    mileageUnreadable.setVisibility(View.VISIBLE);
                    mileageLayout.setVisibility(View.GONE);
                    mState = 4;
                }
            }
        } else {
            initMileageButton.setVisibility(View.GONE);
            mileageUnreadable.setVisibility(View.GONE);
            mileageLayout.setVisibility(View.VISIBLE);
            String mileage = c.mileage;
            // The fractional part is cut off, not rounded.
            if (mileage.contains(".")) {
                mileage = mileage.substring(0, mileage.indexOf("."));
            }
            // Digits are copied right-aligned into the six views, padded with 0 on the left, and
            // only the last six digits are kept when there are more. For example, "12345.6" shows
            // 012345 and "1234567" shows 234567.
            char[] mile = mileage.toCharArray();
            int index = mile.length - 1;
            for (int i = 5; i >= 0; i--) {
                if (index >= 0) {
                    mileageDigits[i].setText(String.valueOf(mile[index]));
                } else {
                    mileageDigits[i].setText("0");
                }
                index--;
            }
            // The saved total is the integer-part string, not the raw value.
            PreferenceStore.saveTotalMile(MainApplication.appContext, mileage);
            mState = 1;
        }
        // The state is saved on every call; ConditionCallBack stores -1 instead when the request
        // fails.
        PreferenceStore.saveMileState(MainApplication.appContext, mState);
    }


    private void startEntryAnimation() {
        Animation rotateAnimationCard = AnimationUtils.loadAnimation(getActivity(),
                R.anim.car_mileage_card_anim_entry);
        Animation rotateAnimationClose = AnimationUtils.loadAnimation(getActivity(),
                R.anim.car_mileage_close_anim_entry);
        cardLayout.startAnimation(rotateAnimationCard);
        closeButton.startAnimation(rotateAnimationClose);
    }


    /**
     * Resets the middle card to zeros and hides all hint texts and warnings. It leaves
     * mileageLayout, mileageUnreadable and initMileageButton as they were, and saves no mileage
     * state.
     */
    private void showDefaultState() {
        fuelLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);

        for (int i = 5; i >= 0; i--) {
            mileageDigits[i].setText("0");
        }
        fuelStatusText.setVisibility(View.GONE);
        fuelValue.setVisibility(View.VISIBLE);
        fuelValue.setText("0");
        fuelUnit.setVisibility(View.VISIBLE);
        fuelWarning.setVisibility(View.GONE);

        voltageStatusText.setVisibility(View.GONE);
        voltageLayout.setVisibility(View.VISIBLE);
        voltageValue.setVisibility(View.VISIBLE);
        voltageValue.setText("0");
        voltageUnit.setVisibility(View.VISIBLE);
        voltageWarning.setVisibility(View.GONE);
    }


    /**
     * Looks up every view the other methods touch, so it must run before any show method or
     * callback does. initMileageButton gets a SetMileageClickListener and stateLayout gets a
     * RemindRefreshClickListener.
     */
    void bindViews(View rootView) {
        cardLayout = rootView.findViewById(R.id.car_mileage_card_id);
        contentLayout = rootView.findViewById(R.id.car_mileage_content_container_id);
        errorHint = rootView.findViewById(R.id.car_mileage_error_hint_id);
        stateLayout = rootView.findViewById(R.id.car_mileage_error_hint_layout_id);
        normalLayout = rootView.findViewById(R.id.car_mileage_normal_layout_id);
        closeButton = rootView.findViewById(R.id.car_mileage_close_id);
        closeButton.setOnClickListener(this);
        // Setting a null listener still makes the card clickable, so taps on the card are consumed
        // instead of reaching what lies beneath it.
        cardLayout.setOnClickListener(null);


        //顶部的车况卡
        todayText = (TextView) rootView.findViewById(R.id.today);
        cityText = (TextView) rootView.findViewById(R.id.weather_text);
        carWashIcon = (ImageView) rootView.findViewById(R.id.weather_image);
        carWashText = (TextView) rootView.findViewById(R.id.car_wash_text);
        fuelPrice0 = (TextView) rootView.findViewById(R.id.fuel_price0);
        fuelPrice1 = (TextView) rootView.findViewById(R.id.fuel_price1);
        limitFirstDigit = (TextView) rootView.findViewById(R.id.limit_digit1);
        limitLastDigit = (TextView) rootView.findViewById(R.id.limit_digit2);
        limitNone = (TextView) rootView.findViewById(R.id.limit_none);

        //中部的车况卡
        mileageUnreadable = (TextView) rootView.findViewById(R.id.mileage_unreadable_text);
        fuelValue = (TextView) rootView.findViewById(R.id.fuel_value);
        fuelUnit = (TextView) rootView.findViewById(R.id.fuel_unit);
        fuelWarning = (ImageView) rootView.findViewById(R.id.fuel_warning);
        fuelStatusText = (TextView) rootView.findViewById(R.id.fuel_hint_text);
        voltageValue = (TextView) rootView.findViewById(R.id.voltage_value);
        voltageUnit = (TextView) rootView.findViewById(R.id.voltage_unit);
        voltageWarning = (ImageView) rootView.findViewById(R.id.voltage_warning);
        voltageStatusText = (TextView) rootView.findViewById(R.id.voltage_hint_text);
        initMileageButton = (Button) rootView.findViewById(R.id.init_mileage);
        fuelLayout = (LinearLayout) rootView.findViewById(R.id.fuel_layout);
        voltageLayout = (LinearLayout) rootView.findViewById(R.id.voltage_layout);
        mileageDigits = new TextView[]{
                (TextView) rootView.findViewById(R.id.car_mileage_digit1_id),
                (TextView) rootView.findViewById(R.id.car_mileage_digit2_id),
                (TextView) rootView.findViewById(R.id.car_mileage_digit3_id),
                (TextView) rootView.findViewById(R.id.car_mileage_digit4_id),
                (TextView) rootView.findViewById(R.id.car_mileage_digit5_id),
                (TextView) rootView.findViewById(R.id.car_mileage_digit6_id)};
        mileageLayout = (LinearLayout) rootView.findViewById(R.id.mileage_layout);
        loadingView = rootView.findViewById(R.id.mileage_refresh_bar);
        initMileageButton.setOnClickListener(new SetMileageClickListener(this));
        stateLayout.setOnClickListener(new RemindRefreshClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_car_mileage;
    }

    /**
     * The three state methods differ only in visibility. Error hides contentLayout and shows
     * errorHint; empty keeps contentLayout but hides normalLayout and errorHint; content shows
     * contentLayout and normalLayout and hides stateLayout.
     */
    void showErrorState() {
        contentLayout.setVisibility(View.GONE);
        stateLayout.setVisibility(View.VISIBLE);
        normalLayout.setVisibility(View.GONE);
        errorHint.setVisibility(View.VISIBLE);
    }

    void showEmptyState() {
        contentLayout.setVisibility(View.VISIBLE);
        stateLayout.setVisibility(View.VISIBLE);
        normalLayout.setVisibility(View.GONE);
        errorHint.setVisibility(View.GONE);
    }

    void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
        stateLayout.setVisibility(View.GONE);
        normalLayout.setVisibility(View.VISIBLE);
        errorHint.setVisibility(View.GONE);
    }

    public void playExitAnimation() {
        Animation rotateAnimationCard = AnimationUtils.loadAnimation(getActivity(),
                R.anim.car_mileage_card_anim_exit);
        Animation rotateAnimationClose = AnimationUtils.loadAnimation(getActivity(),
                R.anim.car_mileage_close_anim_exit);
        // setFillAfter keeps the close button in its final position after the exit animation. The
        // card animation has no fill, and its end is reported to RemindAnimationListener.
        rotateAnimationClose.setFillAfter(true);
        cardLayout.startAnimation(rotateAnimationCard);
        closeButton.startAnimation(rotateAnimationClose);
        rotateAnimationCard.setAnimationListener(new RemindAnimationListener(this));
    }

    @Override
    public void onClick(View v) {
        // Only the close button is handled; any other view routed here does nothing.
        switch (v.getId()) {
            case R.id.car_mileage_close_id:
                playExitAnimation();
                break;
        }
    }

    @Override
    public void onResume() {
        // Each resume resets to the content layout before the remind request returns, which clears
        // any earlier error or empty state.
        showContent();
        remindRequest.startRequest(new RemindCallBack(this), DeviceInfo.city);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the entry animation because that animation runs on cardLayout and
        // closeButton.
        bindViews(view);
        startEntryAnimation();
    }

    static class RemindCallBack
            implements ResultCallback<RemindBean> {
        final RemindFragment fragment;

        RemindCallBack(RemindFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCallback(RemindBean result) {
            // Responses that arrive after the fragment has lost its activity are dropped.
            if (this.fragment.getActivity() != null) {
                // The condition area is drawn from the cache or defaults before the remind data,
                // so it is not blank while the condition request runs.
                RemindFragment.showCondition(this.fragment, null);
                // A failed result is toasted but still used. The city name, not the success flag,
                // decides between the empty state and showing the remind data.
                if (!result.succeed()) {
                    ToastUtil.showToast(MainApplication.appContext, result.message);
                }
                if (TextUtils.isEmpty(result.cityName)) {
                    this.fragment.showEmptyState();
                } else {
                    RemindFragment.showRemind(this.fragment, result);
                    // Condition data is requested only for a bound car; an unbound car ends in the
                    // error state.
                    if (PreferenceStore.isCarBound()) {
                        this.fragment.conditionRequest.startRequest(new ConditionCallBack(this.fragment),
                                PreferenceStore.getLoginStatus().getVehicleId());
                    } else {
                        this.fragment.showErrorState();
                    }
                }
            }
        }
    }

    static class ConditionCallBack
            implements ResultCallback<ConditionBean> {
        final RemindFragment fragment;

        ConditionCallBack(RemindFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCallback(ConditionBean result) {
            if (this.fragment.getActivity() != null) {
                // On failure, the mileage state is stored as -1, the cached or default condition
                // is drawn, and the error state is shown.
                if (!result.succeed()) {
                    PreferenceStore.saveMileState(MainApplication.appContext, -1);
                    RemindFragment.showCondition(this.fragment, null);
                    this.fragment.showErrorState();
                } else {
                    RemindFragment.showCondition(this.fragment, result);
                }
            }
        }
    }
}

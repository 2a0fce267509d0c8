/*
 * Shows one car's traffic-violation records on a two-page ViewPager, with a finished list and a
 * pending list kept in step with a radio group and a scrolling tab strip. Cars are added, edited
 * or switched through CarInfoActivity, PersonalInfoActivity and a slide-in switcher fragment. A
 * PeccancyHelper created by PeccancyHelperFactory holds the car and query logic and calls back
 * through the PeccancyView methods. Those callbacks and preference changes do not touch views
 * directly: they post Messages to a PeccancyHandler, which calls back into the package-private
 * update methods. The views, handler and helper exist only after onSuccess runs, so every path
 * that posts a message depends on it having run first.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.activity;

import cn.com.quameren.lecheng.R;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.a.PeccancyPagerAdapter;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment.CarInfoSwitchCallback;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment.CarInfoSwitchFragment;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment.FinishedPeccancyFragment;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment.PeccancyChoiceDialogFragment;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment.PeccancyChoiceListener;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment.PeccancyListFragment;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment.PeccancyListHost;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment.PendingPeccancyFragment;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper.PeccancyHelper;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper.PeccancyHelperFactory;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper.PeccancyView;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest.PeccancyDetailItem;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.PeccancyRequestManager;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;
import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean;
import cn.com.quameren.lecheng.carshop.message.center.ScllorTabView;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleActivity;
import cn.com.quameren.lecheng.setting.privateinfo.PersonalInfoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PeccancyActivity extends BaseTitleActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener, ViewPager.OnPageChangeListener,
        View.OnClickListener, RadioGroup.OnCheckedChangeListener, PeccancyListHost, CarInfoSwitchCallback,
        PeccancyChoiceListener, PeccancyView {

    private View contentView;
    private RadioGroup radioGroup;
    /**
     * Ids reported by onPageAttached and not yet detached; a reload fires when it holds two
     * distinct ids.
     */
    private List<String> selectedItems;
    /**
     * Index k holds the radio button for ViewPager page k. Its length of 2 must match the
     * fragments built in createFragments, since onPageSelected indexes it by page position.
     */
    private int[] radioButtonIds;
    private ViewPager viewPager;
    private PeccancyHelper carInfoPresenter;
    /**
     * Created in setupContent, so every send method in this class must run after setupContent.
     */
    private Handler handler;
    private ScllorTabView tabView;
    private PeccancyPagerAdapter pagerAdapter;

    public PeccancyActivity() {
        radioButtonIds = new int[2];
        selectedItems = new ArrayList<>();
    }

    /**
     * Hands the same list to every page fragment in adapter order; it runs when the handler
     * receives message 2.
     */
    void dispatchPeccancyList(List<PeccancyDetailItem> itemList) {
        for (int k = 0; k < pagerAdapter.getCount(); k++) {
            PeccancyListFragment each = pagerAdapter.getFragment(k);
            each.showItems(itemList);
        }
    }

    void dispatchPageState(int state) {
        for (int k = 0; k < pagerAdapter.getCount(); k++) {
            PeccancyListFragment each = pagerAdapter.getFragment(k);
            each.showState(state);
        }
    }

    /**
     * Passes a null SharedPreferences, so the helper gets only the key that changed.
     */
    final void forwardPreferenceChange(String key) {
        carInfoPresenter.onSharedPreferenceChanged(null, key);
    }

    private void handleCarInfoChosen(Intent data) {
        CarInfoDetailItem carInfoDetailItem =
                (CarInfoDetailItem) data.getSerializableExtra("CarInfo");
        // The new car comes from the "CarInfo" extra of a request-0 result.
        carInfoPresenter.addCarToList(carInfoDetailItem);
    }

    private void handleCarInfoResult(Intent data) {
        CarInfoDetailItem source = (CarInfoDetailItem) data.getSerializableExtra("CarInfo");
        CarInfoDetailItem target = (CarInfoDetailItem) data.getSerializableExtra("ChangedCarInfo");
        carInfoPresenter.replaceCar(source, target);
    }

    private void initRadioIds() {
        radioButtonIds[0] = R.id.rb_peccancy_finished;
        radioButtonIds[1] = R.id.rb_peccancy_not_finish;
    }

    private void initViews() {
        // Inflates the content layout into the bossbox_peccancy_base container. The pager is
        // looked up inside the inflated view, while the tabs and radio group are looked up on the
        // activity.
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_peccancy_content, (ViewGroup) findViewById(R.id.bossbox_peccancy_base));

        tabView = (ScllorTabView) findViewById(R.id.peccancy_title_bossbox);
        viewPager = (ViewPager) contentView.findViewById(R.id.pager_peccancy);
        radioGroup = (RadioGroup) findViewById(R.id.rg_peccancy);
    }

    private void openCarInfoAdd() {
        Intent intent = new Intent(this, CarInfoActivity.class);
        // Request code 0 marks an add; onActivityResult reads the new car from the "CarInfo"
        // extra.
        startActivityForResult(intent, 0);
    }

    private void openCarInfoEditor(CarInfoDetailItem carInfoDetailItem) {
        Intent intent = new Intent(this, CarInfoActivity.class);
        intent.putExtra("CarInfo", carInfoDetailItem);
        // Request code 1 marks an edit; the result carries the old car as "CarInfo" and the edited
        // one as "ChangedCarInfo".
        startActivityForResult(intent, 1);
    }

    private void refreshOnResume() {
        onViewHidden();
    }

    private void bindLoginCarInfo() {
        // Replaces the helper's default car with one built from the stored login status and
        // flagged true. getVehicleId must hold a decimal integer, or Integer.parseInt throws
        // NumberFormatException.
        CarInfoDetailItem origin = carInfoPresenter.getDefaultCar();
        LoginStatusBean login = PreferenceStore.getLoginStatus();
        CarInfoDetailItem changed = new CarInfoDetailItem(Integer.parseInt(login.getVehicleId()),
                login.getLicensePlate(), login.getEin(), login.getVin(), true);
        carInfoPresenter.replaceCar(origin, changed);
    }

    private void hideCarSwitcher() {
        // Does nothing unless the fragment tagged "switchFragment" is present. Otherwise it
        // removes the fragment with the slide-out animation, hands the right text's clicks back to
        // this activity and restores the add-car label.
        Fragment found = getFragmentManager().findFragmentByTag("switchFragment");
        if (found != null) {
            getFragmentManager().beginTransaction().setCustomAnimations(R.anim.move_from_right,
                    R.anim.move_to_right).remove(found).commit();
            rightText.setOnClickListener(this);
            setRightText(R.string.peccancy_add_car_msg, true);
            toggleIconSelected();
        }
    }

    private void onViewHidden() {
    }

    /**
     * 重新读取车辆并查询违章。
     */
    private void reloadContent() {
        carInfoPresenter.reload();
    }

    /**
     * 标题旁的切换图标只在可切换车辆时显示。
     */
    private void setTitleSwitchEnabled(boolean enabled) {
        setToggleIconVisible(enabled);
    }

    /**
     * Target of message 0: true shows the loading indicator and false hides it.
     */
    final void showLoading(boolean show) {
        if (show) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showPeccancies(CarInfoDetailItem car, List<PeccancyDetailItem> peccIdItemList) {
        // Posts the plate as an enabled title and then the list, so the handler updates the title
        // before the pages.
        sendTitleMessage(car.licensePlate, true);
        sendPeccancyList(peccIdItemList);
    }

    @Override
    public void setCarsVisible(boolean show) {
        // Whatever show is, posts the no-car text as a disabled title and page state -1.
        sendTitleMessage(getResources().getString(R.string.no_car_info_defined), false);
        sendPageState(-1);
    }

    @Override
    public void onRetry() {
        reloadContent();
    }

    @Override
    public void onSuccess() {
        // Order matters: the views must be found before setupContent uses tabView and viewPager,
        // and bindListeners needs the handler, adapter and helper that setupContent creates.
        initViews();
        initRadioIds();
        setupContent();
        bindListeners();
    }

    @Override
    public void setHasPeccancy(boolean hasPeccancy) {
        // Routed through the handler as message 0, which passes this flag to showLoading.
        Message message = Message.obtain(handler);
        message.what = 0;
        message.obj = hasPeccancy;
        message.sendToTarget();
    }

    private void registerPrefListener() {
        PreferenceStore.addPreferenceListener(this);
    }

    private void unregisterPrefListener() {
        PreferenceStore.removePreferenceListener(this);
        // Posting false as message 0 hides the loading indicator as the activity is destroyed.
        setHasPeccancy(false);
    }

    /**
     * Target of message 1; enabled also controls whether the switch icon is visible and whether
     * the icon and title respond.
     */
    final void updateTitleBar(String text, boolean enabled) {
        titleText.setText(text);
        setTitleSwitchEnabled(enabled);
        toggleIcon.setEnabled(enabled);
        titleText.setEnabled(enabled);
    }

    @Override
    public void showText(String text) {
        if (!TextUtils.isEmpty(text)) {
            ToastUtil.showToast(this, text);
        }
    }

    @Override
    public String getString2(int resId) {
        return getResources().getString(resId);
    }

    @Override
    public void onRefresh(String carId) {
        carInfoPresenter.selectDefault();
    }

    private List<PeccancyListFragment> createFragments() {
        List<PeccancyListFragment> fragments = new ArrayList<>();
        fragments.add(new FinishedPeccancyFragment());
        fragments.add(new PendingPeccancyFragment());
        return fragments;
    }

    @Override
    public void showCarError(CarInfoDetailItem car, int replyCode) {
        // With no car, posts the no-car text as a disabled title and page state -1; with a car,
        // posts its plate as an enabled title and page state 0.
        sendTitleMessage(car == null ? getResources().getString(R.string.no_car_info_defined) : car.licensePlate, car != null);
        sendPageState(car == null ? -1 : 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 0 and 1 are applied only on RESULT_OK. Code 2, from PersonalInfoActivity, rebinds
        // the login car whatever the result.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                handleCarInfoChosen(data);
            } else if (requestCode == 1) {
                handleCarInfoResult(data);
            }
        }

        if (requestCode == 2) {
            bindLoginCarInfo();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Fragment found = getFragmentManager().findFragmentByTag("switchFragment");
        // While the switcher is open, Back only closes it; otherwise the activity finishes.
        if (found == null) {
            super.onBackPressed();
            onViewHidden();
            finish();
        } else {
            hideCarSwitcher();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Finds the page whose radio id matches: checking rb_peccancy_not_finish gives k = 1 and a
        // smooth scroll to the pending page. Unknown ids leave the page unchanged.
        int k = 0;
        while (k < radioButtonIds.length) {
            if (checkedId == radioButtonIds[k]) {
                viewPager.setCurrentItem(k, true);
                return;
            }
            k++;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_right:
                openCarInfoAdd();
                break;
            case R.id.icon_toggle:
            case R.id.common_title:
                // The switch icon and the title both open or close the car switcher.
                toggleCarSwitcher();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops all four request kinds before unregistering the preference listener.
        PeccancyRequestManager.stopQueryCarInfo();
        PeccancyRequestManager.stopQueryBindPeccancy();
        PeccancyRequestManager.stopQueryUnbindPeccancy();
        PeccancyRequestManager.stopQueryUncachedPeccancy();

        unregisterPrefListener();
        super.onDestroy();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Moves the tab indicator only once scrolling settles, to the page the pager stopped on.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            tabView.setCurrentNum(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onSwitchCar(CarInfoDetailItem item) {
        hideCarSwitcher();
        // A bound car is edited in PersonalInfoActivity (request 2, type 1); any other car is
        // edited in CarInfoActivity (request 1).
        if (item.isBind) {
            Intent intent = new Intent(this, PersonalInfoActivity.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 2);
        } else {
            openCarInfoEditor(item);
        }
    }
    private void setupContent() {
        // The handler is created before registerPrefListener, since a preference change posts to
        // it straight away.
        handler = new PeccancyHandler(this);
        setRightText(R.string.peccancy_add_car_msg, true);
        tabView.setColors(getResources().getColor(R.color.tab_text_color_setected),
                getResources().getColor(R.color.tab_text_color_unselected));
        pagerAdapter = new PeccancyPagerAdapter(getFragmentManager(), createFragments());
        tabView.setTabNum(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        carInfoPresenter = new PeccancyHelperFactory().createHelper(this);

        registerPrefListener();
    }

    private void showCarSwitcher() {
        // Opens only while the icon is unselected, so a second call cannot add a second fragment.
        if (!toggleIcon.isSelected()) {
            CarInfoSwitchFragment switchFragment = new CarInfoSwitchFragment();
            switchFragment.setCallback(this);
            Bundle args = new Bundle();
            // Casts the helper's car list to Serializable, so that list must be a Serializable
            // implementation.
            args.putSerializable("CarInfos", (Serializable) carInfoPresenter.getCarList());
            switchFragment.setArguments(args);
            getFragmentManager().beginTransaction().setCustomAnimations(R.anim.move_from_right,
                    R.anim.move_to_right).add(R.id.bossbox_peccancy_base, switchFragment, "switchFragment").commit();
            // While the switcher is open, the right text's clicks go to the fragment and it reads
            // as the edit-car label.
            rightText.setOnClickListener(switchFragment);
            setRightText(R.string.peccancy_edit_car_msg, true);
            toggleIconSelected();
        }
    }

    private void toggleCarSwitcher() {
        if (!toggleIcon.isSelected()) {
            showCarSwitcher();
        } else {
            hideCarSwitcher();
        }
    }

    @Override
    public void onFinish() {
        hideCarSwitcher();
    }

    @Override
    public void onCarInfoPicked(CarInfoDetailItem car) {
        hideCarSwitcher();
        carInfoPresenter.selectCar(car);
    }

    @Override
    public void showInfoText(String text) {
        if (!TextUtils.isEmpty(text)) {
            ToastUtil.showToast(this, text);
        }
    }

    @Override
    public void showEmpty() {
        PeccancyChoiceDialogFragment fragment = new PeccancyChoiceDialogFragment();
        fragment.show(getFragmentManager(), "checkUploadCarInfo");
    }

    @Override
    public void showPlate(String licensePlate, boolean enabled) {
        sendTitleMessage(licensePlate, enabled);
        sendPageState(1);
    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors pager moves onto the radio group: position 0 checks finished and position 1
        // checks not finished.
        radioGroup.check(radioButtonIds[position]);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOnResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Called on whichever thread changes the preference; posting message 4 moves the helper
        // callback onto the handler's thread.
        Message message = Message.obtain(handler);
        message.what = 4;
        message.obj = key;
        message.sendToTarget();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tabView.setScrollPosition(position, positionOffset);
    }

    @Override
    public void onPageAttached(String carId) {
        // Counts distinct ids only, so a page attaching twice is not counted twice.
        if (!selectedItems.contains(carId)) {
            selectedItems.add(carId);
        }

        // both list pages are attached
        if (selectedItems.size() == 2) {
            // Each time the count returns to 2, for example after a page detaches and reattaches,
            // the helper reloads again.
            carInfoPresenter.reload();
        }
    }

    @Override
    public void onConfirm() {
        carInfoPresenter.start();
    }

    @Override
    public void onPageDetached(String carId) {
        selectedItems.remove(carId);

    }

    @Override
    public void onCancel() {
        carInfoPresenter.onLogout();
        ToastUtil.showToast(this, getResources().getString(R.string.peccancy_operation_canceled));
    }

    @Override
    public void onCarInfoUpdated(CarInfoDetailItem car) {
        carInfoPresenter.removeCar(car);
    }

    private void sendPageState(int state) {
        Message message = Message.obtain(handler);
        message.what = 3;
        message.arg1 = state;
        message.sendToTarget();
    }

    private void sendTitleMessage(String licensePlate, boolean enabled) {
        Message message = Message.obtain(handler);
        message.what = 1;
        message.obj = licensePlate;
        // Maps enabled to 0 and disabled to 1; the handler treats arg1 == 0 as enabled, so true
        // arrives as true.
        message.arg1 = enabled ? STMULATION : CONSUMPTION;
        message.sendToTarget();
    }

    private void sendPeccancyList(List<PeccancyDetailItem> peccancyItemList) {
        Message message = Message.obtain(handler);
        message.what = 2;
        Bundle data = new Bundle();
        // A null list is replaced with an empty ArrayList so the pages always receive a list. A
        // non-null list must be Serializable for the cast.
        if(peccancyItemList==null){
            data.putSerializable("PeccancyList", new ArrayList<PeccancyDetailItem>());
        }else {
            data.putSerializable("PeccancyList",(Serializable) peccancyItemList);
        }
        message.setData(data);
        message.sendToTarget();
    }

    private void bindListeners() {
        // Bound last, after setupContent, because these callbacks use the pager adapter, the
        // handler and the helper.
        rightText.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);
        toggleIcon.setOnClickListener(this);
        titleText.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Title-message codes: STMULATION (0) means an enabled title and CONSUMPTION (1) a disabled
     * one.
     */
    private static final int STMULATION = 0;
    private static final int CONSUMPTION = 1;
}

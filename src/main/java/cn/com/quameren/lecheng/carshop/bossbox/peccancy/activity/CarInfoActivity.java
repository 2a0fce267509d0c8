/*
 * Screen for entering or editing a car's plate, ein and vin, backed by a CarInputHelper made by
 * CarInputHelperFactory. onSuccess builds everything in a fixed order: inflate the form, fill it
 * from the optional "CarInfo" extra and create the helper, then wire the clicks. The save text
 * sends the trimmed fields to the helper, which answers through the CarInputView callbacks.
 * onCarAdded and onCarReplaced return the result to the caller and close the screen, and pending
 * add and update requests are stopped on destroy.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment.AnchoredDialogFragment;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper.CarInputHelper;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper.CarInputHelperFactory;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper.CarInputView;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.PeccancyRequestManager;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleActivity;

public class CarInfoActivity extends BaseTitleActivity implements View.OnClickListener, CarInputView {

    private EditText plateInput;

    private EditText einInput;

    private EditText vinInput;

    private View plateContainer;

    private ImageView einHelpIcon,vinHelpIcon;

    private CarInputHelper presenter;

    /**
     * Trims surrounding whitespace so stray spaces are not sent to the helper.
     */
    private String getTrimmedText(EditText text) {
        return text.getText().toString().trim();
    }

    private void showToastText(String msg) {
        // A null message becomes an empty toast text.
        ToastUtil.showToast(this, msg == null ? "" : msg);
    }

    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        ViewGroup parentView = (ViewGroup) findViewById(R.id.root_view);
        // Inflates into root_view from the base layout; the lookups below find views only after
        // this call.
        layoutInflater.inflate(R.layout.activity_car_info, parentView);

        plateInput = (EditText) findViewById(R.id.car_info_plate_edit_num);
        einInput = (EditText) findViewById(R.id.car_info_ein_edit_num);
        vinInput = (EditText) findViewById(R.id.car_info_vin_edit_num);

        plateContainer = findViewById(R.id.plate_container);

        einHelpIcon = (ImageView) findViewById(R.id.txt_hide_ein);
        vinHelpIcon = (ImageView) findViewById(R.id.txt_hide_vin);
    }

    private void loadCarInfo() {
        // A missing extra means a new car: the fields are cleared and null is handed to the
        // helper.
        CarInfoDetailItem carInfo = (CarInfoDetailItem) getIntent().getSerializableExtra("CarInfo");
        if (carInfo != null) {
            plateInput.setText("" + carInfo.licensePlate);
            einInput.setText("" + carInfo.ein);
            vinInput.setText("" + carInfo.vin);
        } else {
            plateInput.setText("");
            einInput.setText("");
            vinInput.setText("");
        }

        setTitle(R.string.peccancy_add_car_info);
        // Sets up the right title text that bindListeners later attaches its click handler to, so
        // this must run first.
        setRightText(R.string.peccancy_save, true);

        // The helper is created after the fields are filled, and selectCar receives the same
        // possibly null item.
        presenter = new CarInputHelperFactory().createHelper(this);
        presenter.selectCar(carInfo);
    }

    private void bindListeners() {
        rightText.setOnClickListener(this);

        einHelpIcon.setOnClickListener(this);
        vinHelpIcon.setOnClickListener(this);

        // Replaces any filters from the layout: the plate is upper-cased as typed and capped at 7
        // characters, so typing "abc" shows "ABC".
        plateInput.setFilters(new InputFilter[] {
                new InputFilter.AllCaps(), new InputFilter.LengthFilter(7)
        });
    }

    private void showEvNotice() {
        // The notice dialog is anchored to the plate row and is shown for both help icons.
        AnchoredDialogFragment fragment = new AnchoredDialogFragment();
        fragment.setAnchorView(plateContainer);
        fragment.show(getFragmentManager(), "EVNotiDialogFragment");
    }

    private void submit() {
        String plate, ein, vin;

        plate = getTrimmedText(plateInput);
        ein = getTrimmedText(einInput);
        vin = getTrimmedText(vinInput);

        // The outcome comes back through the CarInputView callbacks implemented below.
        presenter.addCar(plate, ein, vin);
    }

    @Override
    public void onSuccess() {
        initViews();
        loadCarInfo();
        bindListeners();
    }

    @Override
    public void showMessage(int resId) {
        showToastText(getResources().getString(resId));
    }

    @Override
    public void showErrorMessage(int resId, String msg) {
        // The resource id is ignored; only the helper's message text is shown.
        showToastText(msg);
    }

    @Override
    public void onCarAdded(CarInfoDetailItem item) {
        // The intent only carries the result to the caller; setResult does not start the named
        // screen.
        Intent intent = new Intent(this, PeccancyActivity.class);
        intent.putExtra("CarInfo", item);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCarReplaced(CarInfoDetailItem oldItem, CarInfoDetailItem newItem) {
        Intent intent = new Intent(this, PeccancyActivity.class);
        // The old entry goes under "CarInfo" and its replacement under "ChangedCarInfo", so the
        // caller can find and swap it.
        intent.putExtra("CarInfo", oldItem);
        intent.putExtra("ChangedCarInfo", newItem);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void hideLoading2() {
        showLoading();
    }

    @Override
    public void showFailure(int msgStrId, String msg) {
        showToastText(msg);
    }

    @Override
    public void onDataChanged() {
        hideLoading();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Both help icons share one handler, and common_right is the id the title bar's right text
        // is matched by.
        switch (v.getId()) {
            case R.id.txt_hide_ein:
            case R.id.txt_hide_vin:
                showEvNotice();
                break;
            case R.id.common_right:
                submit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending add and update requests so their callbacks cannot reach a destroyed
        // screen.
        PeccancyRequestManager.stopAddCarInfo();
        PeccancyRequestManager.stopUpdateCarInfo();
    }
}

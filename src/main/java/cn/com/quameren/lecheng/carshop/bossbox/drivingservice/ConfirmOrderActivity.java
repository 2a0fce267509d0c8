/*
 * Lets the user confirm a booking with the driver passed in through the intent before the order is
 * placed. onCreate reads the driver and the ORDER_ONE flag, puts this screen's layout into the
 * shared frame, and fills in the stored driver phone and the last known address. The address
 * starts out editable only through the edit icon. Confirm needs a network connection, then hands
 * the driver, the current address text and the flag to OrderingActivity and closes this screen.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetDriverListRequest.DriverListBean;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;
import cn.com.quameren.util.NetworkUtil;

public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton backButton;
    private TextView subtitleView;
    private TextView titleView;
    private TextView phoneView;
    private EditText addressEdit;
    private Button confirmButton;
    private ImageView editAddressButton;
    private ViewGroup container;
    private String phone;
    private String address;
    private DriverListBean driver;
    private boolean orderOne;

    /**
     * Handles the back button, the edit-address icon and the confirm button, all of which onCreate
     * registers with this activity as their listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                onBackPressed();
                break;
            case R.id.bbt_edit_address:
                // Enables the address field and focuses it, and puts the cursor after the last
                // character so that typing adds to the prefilled address.
                addressEdit.setEnabled(true);
                addressEdit.requestFocus();
                addressEdit.setSelection(addressEdit.getText().toString().length());

                InputMethodManager imm = (InputMethodManager) addressEdit.getContext()
                        .getSystemService(Service.INPUT_METHOD_SERVICE);

                imm.showSoftInput(addressEdit, 0);
                break;
            case R.id.bbt_btn_confirm:
                // When offline, only a toast is shown and the user stays here, so nothing is lost
                // and confirm can be pressed again.
                if (!NetworkUtil.isNetworkAvailable(context)) {

                    ToastUtil.showResourceToast(context, R.string.network_not_available_refresh);
                } else {
                    // The address sent is the field's current text, which includes any edits, not
                    // the address captured in onCreate; finish() takes this screen out of the back
                    // stack once the order screen opens.
                    startActivity(new Intent(context, OrderingActivity.class).putExtra("driver_bean", driver)
                            .putExtra("ADDRESS", addressEdit.getText().toString()).putExtra("ORDER_ONE", orderOne));
                    finish();
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the inherited context field that the network check and the toasts in onClick use.
        context = this;

        driver = getIntent().getParcelableExtra("driver_bean");

        // Defaults to false when the starting intent has no ORDER_ONE extra, as when
        // DriverServiceDriverInfoActivity opens this screen.
        orderOne = getIntent().getBooleanExtra("ORDER_ONE", false);

        setContentView(R.layout.activity_with_main_layout);
        container = (ViewGroup) findViewById(R.id.container);
        // Passing container as the root attaches the inflated confirm layout inside the common
        // title-bar frame, so the ids looked up below resolve from there.
        LayoutInflater.from(this).inflate(R.layout.activity_confirm_order, container);

        backButton = (ImageButton) findViewById(R.id.left_button);

        backButton.setOnClickListener(this);
        subtitleView = (TextView) findViewById(R.id.include_subtitle);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(context.getString(R.string.title_confirm_order));
        subtitleView.setVisibility(View.GONE);

        phoneView = (TextView) findViewById(R.id.bbt_phone_num);
        addressEdit = (EditText) findViewById(R.id.bbt_address_text);

        confirmButton = (Button) findViewById(R.id.bbt_btn_confirm);
        editAddressButton = (ImageView) findViewById(R.id.bbt_edit_address);

        phone = PreferenceStore.getDriverPhone();
        phoneView.setText(phone);
        // A missing location gives an empty string, so the field never receives null.
        address = DeviceInfo.location == null ? "" : DeviceInfo.location
                .getAddress();
        addressEdit.setText(address);

        editAddressButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }
}

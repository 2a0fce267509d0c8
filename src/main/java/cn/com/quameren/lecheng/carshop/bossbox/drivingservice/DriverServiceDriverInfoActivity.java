/*
 * Shows one driver's profile from the DriverListBean in the intent and lets the user start a
 * booking with that driver. onCreate fills the header and stats from the bean, builds both
 * callbacks through onSuccess(), then requests the driver's detail list once for the embedded
 * list. Each onResume starts a check for an order already in progress for the stored driver phone,
 * and onPause stops it. The callback's answer goes into hasDoingOrder, which the order button
 * reads to choose between the order screen, a phone dialog, or ConfirmOrderActivity.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetDoingOrderStatuRequest;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetDoingOrderStatuRequest.DoingOrderBean;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetDriverInfoRequest;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetDriverInfoRequest.DriverInfoBean;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetDriverInfoRequest.DriverInfoBeanList;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetDriverListRequest.DriverListBean;
import cn.com.quameren.lecheng.carshop.diagnosis.NoScrollListview;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.DensityUtil;
import cn.com.quameren.util.NumberFormatUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class DriverServiceDriverInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton backButton;
    private TextView nameView;
    private View topBackground;
    private View bottomBackground;
    private DriverListBean driver;

    private TextView distanceView;

    private TextView countView;

    private TextView goodRateView;

    private TextView featureView;

    private TextView stateView;

    private CircleImageView avatar;

    private Button orderButton;

    NoScrollListview listView;

    /**
     * Built in onSuccess() from onCreate, which always runs before onResume starts the request
     * that uses it.
     */
    private ResultCallback<DoingOrderBean> doingOrderCallback;
    private ResultCallback<DriverInfoBeanList> driverInfoCallback;
    /**
     * Only appended to, never cleared, so every successful driver-info response adds its entries
     * to what is already here.
     */
    ArrayList<DriverInfoBean> driverInfos = new ArrayList<DriverInfoBean>();
    GetDriverInfoRequest driverInfoRequest = new GetDriverInfoRequest();
    GetDoingOrderStatuRequest doingOrderRequest = new GetDoingOrderStatuRequest();
    ImageLoader imageLoader = ImageLoader.getInstance();

    // Creates the callbacks for the running-order check and the driver info request
    private void onSuccess() {
        // A successful reply with a non-empty orderId counts as an order in progress; a failed
        // reply clears the flag so the order button is not blocked.
        doingOrderCallback = new ResultCallback<DoingOrderBean>() {

            @Override
            public void onCallback(DoingOrderBean t) {
                if (t.succeed()) {
                    hasDoingOrder = !TextUtils.isEmpty(t.orderId);
                } else {
                    hasDoingOrder = false;
                }
            }
        };

        driverInfoCallback = new ResultCallback<DriverInfoBeanList>() {

            @Override
            public void onCallback(DriverInfoBeanList t) {
                // Hides the spinner from onCreate whether or not the request succeeded.
                hideLoading();
                if (t.succeed()) {

                    driverInfos.addAll(t.mLlist);
                    // A new adapter is set after each successful response instead of notifying an
                    // existing one.
                    listView.setAdapter(new DriverInfoAdapter(DriverServiceDriverInfoActivity.this));
                } else {
                    ToastUtil.showToast(context, t.message);
                }
            }
        };
    }

    // Splits the header background image between the top and bottom views
    private void initBackground() {
        // The top slice takes the first topHeight rows and the bottom slice takes the rest. For
        // example, a 600-row bitmap with a topHeight of 200 gives slices of 200 and 400 rows.
        // topHeight has to be smaller than the bitmap height, or createBitmap rejects the bottom
        // slice.
        int topHeight = DensityUtil.getDimensionPixelSize(context, R.dimen.px0338);
        Bitmap backgroundBitmap = NumberFormatUtil.drawableToBitmap(getResources().getDrawable(R.drawable.driver_service_title_bg));
        int height = backgroundBitmap.getHeight();
        int width = backgroundBitmap.getWidth();
        Bitmap top = Bitmap.createBitmap(backgroundBitmap, 0, 0, width, topHeight);
        Bitmap bottom = Bitmap.createBitmap(backgroundBitmap, 0, topHeight, width, height - topHeight);

        topBackground.setBackgroundDrawable(new BitmapDrawable(top));
        bottomBackground.setBackgroundDrawable(new BitmapDrawable(bottom));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                onBackPressed();
                break;
            case R.id.driver_list_btn_order:
                // hasDoingOrder stays false until the first running-order reply arrives, so a tap
                // before then goes on to the phone or confirm path.
                if (hasDoingOrder) {
                    ToastUtil.showToast(context, getString(R.string.order_doing_status));
                    startActivity(new Intent(context, DriverServiceOrderActivity.class));

                } else if (TextUtils.isEmpty(PreferenceStore.getDriverPhone())) {
                    // With no stored phone, the user is asked for one through a dialog instead of
                    // going directly to confirmation.
                    new ConfirmPhoneDialog(context, driver, false, R.style.MyAlertDialog4).show();
                } else {

                    // No ORDER_ONE extra is added, so ConfirmOrderActivity reads its default of
                    // false.
                    startActivity(new Intent(context, ConfirmOrderActivity.class).putExtra("driver_bean", driver));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        driver = getIntent().getParcelableExtra("driver_bean");
        setContentView(R.layout.activity_driver_info);
        backButton = (ImageButton) findViewById(R.id.left_button);
        nameView = (TextView) findViewById(R.id.title);
        topBackground = findViewById(R.id.top_background);
        bottomBackground = findViewById(R.id.bottom_background);
        backButton.setOnClickListener(this);
        nameView.setText(driver.name);
        initBackground();

        listView = (NoScrollListview) findViewById(R.id.driver_list_listview);
        orderButton = (Button) findViewById(R.id.driver_list_btn_order);
        stateView = (TextView) findViewById(R.id.driver_list_item_work_state);
        distanceView = (TextView) findViewById(R.id.driver_list_item_distance);
        goodRateView = (TextView) findViewById(R.id.driver_list_good_rate_num);
        countView = (TextView) findViewById(R.id.driver_list_count);
        featureView = (TextView) findViewById(R.id.driver_list_feature);
        avatar = (CircleImageView) findViewById(R.id.driver_info_item_avatar);
        // juli has to hold numeric text, because Double.parseDouble throws on null or a non-number
        // and would stop onCreate here.
        String distance = NumberFormatUtil.formatNumber(Double.parseDouble(driver.juli));
        distanceView.setText(distance + getString(R.string.label_km));
        nameView.setText(driver.name);
        goodRateView.setText(driver.goodrate);
        countView.setText(driver.cishu);
        featureView.setText(driver.jialin);
        // Only a state that begins with the online label shows as working; any other value shows
        // as resting with the rest colour.
        if (driver.state.startsWith(getString(R.string.label_on_line))) {
            stateView.setText(getString(R.string.driver_working));
            stateView.setBackgroundColor(getResources().getColor(R.color.driver_state_working));

        } else {

            stateView.setText(getString(R.string.driver_rest));
            stateView.setBackgroundColor(getResources().getColor(R.color.driver_state_rest));
        }
        orderButton.setOnClickListener(this);
        // Must run before the request below, because it creates the callback that request is
        // given.
        onSuccess();

        showLoading();
        // Keyed by the driver's ucode; the reply arrives in driverInfoCallback.
        driverInfoRequest.startRequest(driverInfoCallback, driver.ucode);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The running-order check is stopped when the screen leaves the foreground and restarted in
        // onResume; the driver info is fetched once per onCreate and stopped in onDestroy.
        doingOrderRequest.stop();
    }

    @Override
    protected void onDestroy() {
        // Stops the one-time info request so that its callback no longer updates this activity
        // after it is destroyed.
        driverInfoRequest.stop();
        super.onDestroy();
    }

    /**
     * Shared between doingOrderCallback, which writes it, and onClick, which reads it.
     */
    boolean hasDoingOrder = false;

    @Override
    public void onResume() {
        super.onResume();

        // Restarts on every return to the foreground, keyed by the stored driver phone, so the
        // flag is refreshed after the user comes back from placing an order.
        doingOrderRequest.startRequest(doingOrderCallback, PreferenceStore.getDriverPhone());
        // An empty pic URL falls back to the bundled default avatar instead of calling the image
        // loader.
        if (!TextUtils.isEmpty(driver.pic)) {
            imageLoader.displayImage(driver.pic, avatar, MainApplication.defaultOptions);
        } else {

            avatar.setImageResource(R.drawable.driver_info_default_avatar);
        }
    }

}

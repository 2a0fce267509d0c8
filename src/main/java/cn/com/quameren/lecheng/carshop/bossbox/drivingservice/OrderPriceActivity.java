/*
 * Shows the driving price table for one city and lets the user pick another open city. onCreate
 * takes the city from DeviceInfo.city, or a fixed name if that is empty. It builds both result
 * callbacks and then loads prices. Tapping the city text fetches the open cities, and a successful
 * fetch opens a list dialog. Picking an entry stores the new city, reloads prices and closes the
 * dialog. The city field is shared by onCreate, onItemClick and loadPrice. onDestroy stops both
 * requests.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetCityPriceRequest;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetOpenCityRequest;
import cn.com.quameren.lecheng.carshop.diagnosis.NoScrollListview;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.DensityUtil;

/**
 * 查看价格界面
 * 
 */
public class OrderPriceActivity extends BaseActivity implements
        OnClickListener, OnItemClickListener {
    PriceListAdapter priceAdapter;
    CityListAdapter cityAdapter;
    TextView noticeView;
    TextView firstKmView;
    /**
     * City name sent with every price request. onCreate sets it first, and onItemClick replaces
     * it.
     */
    String city;

    private ViewGroup contentLayout;
    private ImageButton backButton;
    private TextView titleView;
    private TextView cityView;
    private NoScrollListview priceList;
    private Dialog cityDialog;
    private ResultCallback priceCallback;
    private ResultCallback cityCallback;

    GetOpenCityRequest openCityRequest = new GetOpenCityRequest();
    GetCityPriceRequest cityPriceRequest = new GetCityPriceRequest();

    /**
     * Only builds the two callbacks. It must run before loadPrice or loadOpenCities, which pass
     * these fields and would otherwise pass null.
     */
    private void onSuccess() {
        priceCallback = new ResultCallback<GetCityPriceRequest.CityPriceBean>() {

            @Override
            public void onCallback(GetCityPriceRequest.CityPriceBean data) {
                hideLoading();
                if (data.succeed()) {
                    firstKmView.setText("* " + data.FirstKm
                            + getString(R.string.driver_order_first_km_note));
                    // Turns literal backslash-n sequences in the server text into real line
                    // breaks.
                    noticeView.setText(data.Notice.replace("\\n", "\n"));
                    // The adapter's list reference is replaced by the response list, and then the
                    // list redraws.
                    priceAdapter.priceItems = data.PriceItems;
                    priceAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(context, data.message);
                }
            }
        };

        cityCallback = new ResultCallback<GetOpenCityRequest.OpenCityBeanList>() {

            @Override
            public void onCallback(GetOpenCityRequest.OpenCityBeanList data) {
                hideLoading();
                if (data.succeed()) {
                    // Clearing before addAll keeps repeated city lookups from stacking duplicate
                    // entries.
                    cityAdapter.cities.clear();
                    cityAdapter.cities.addAll(data.mList);
                    cityAdapter.notifyDataSetChanged();
                    // The dialog is only built once cities have arrived. Each successful lookup
                    // builds a new Dialog and overwrites cityDialog.
                    showCityDialog();
                } else {
                    ToastUtil.showToast(context, data.message);
                }
            }
        };
    }

    private void loadPrice() {
        showLoading();
        cityPriceRequest.startRequest(priceCallback, city);
    }

    private void loadOpenCities() {
        showLoading();
        openCityRequest.startRequest(cityCallback);
    }

    final void showCityDialog() {
        final View v = LayoutInflater.from(context).inflate(
                R.layout.dialog_city, null);
        cityDialog = new Dialog(this, R.style.Theme_Dialog_Alert);
        cityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cityDialog.getWindow().setContentView(v);

        WindowManager.LayoutParams params = cityDialog.getWindow()
                .getAttributes();
        params.width = DensityUtil.dipToPx(context, 300f);
        // verticalMargin is a fraction of the window height, so a pixel value is divided by
        // heightPixels. For example, 60 px on a 1920 px tall screen gives 0.03125.
        params.verticalMargin = DensityUtil.dipToPx(context, 20f)
                / (float) getResources().getDisplayMetrics().heightPixels;
        cityDialog.getWindow().setAttributes(params);

        ListView listview = (ListView) v.findViewById(R.id.city_list);
        listview.setAdapter(cityAdapter);
        // Item clicks go to onItemClick in this activity, which reads the same cityAdapter list.
        listview.setOnItemClickListener(this);

        cityDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.right_text:
                loadOpenCities();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolbar_fragment);

        contentLayout = (ViewGroup) findViewById(R.id.content_layout);
        LayoutInflater.from(this).inflate(R.layout.layout_driver_price,
                contentLayout);

        backButton = (ImageButton) findViewById(R.id.back_button);
        backButton.setImageResource(R.drawable.back_button_selector);
        backButton.setOnClickListener(this);
        cityView = (TextView) findViewById(R.id.right_text);
        cityView.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(context.getString(R.string.driver_order_price_title));

        // TextUtils.isEmpty covers both null and empty, so either one falls back to the fixed city
        // name.
        city = TextUtils.isEmpty(DeviceInfo.city) ? "北京市" : DeviceInfo.city;
        cityView.setTextColor(getResources().getColor(R.color.DrivingThemeColor));
        cityView.setText(city);

        noticeView = (TextView) contentLayout.findViewById(R.id.operating_rules);
        firstKmView = (TextView) contentLayout.findViewById(R.id.first_kilometre);
        priceList = (NoScrollListview) contentLayout
                .findViewById(R.id.price_list);
        priceAdapter = new PriceListAdapter(this);
        cityAdapter = new CityListAdapter(this);

        priceList.setAdapter(priceAdapter);

        // Callbacks must exist before the first loadPrice passes priceCallback.
        onSuccess();
        loadPrice();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, final int position,
            long arg3) {
        // The position indexes cityAdapter.cities, which is the list the dialog shows.
        city = cityAdapter.cities.get(position).name;
        cityView.setText(city);
        loadPrice();
        // The price request starts before the dialog closes. Its result arrives later through
        // priceCallback.
        cityDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either request may still be in flight when the screen goes away, so both are stopped.
        cityPriceRequest.stop();
        openCityRequest.stop();
    }
}

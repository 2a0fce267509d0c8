/*
 * Shows the driver and status of one order, identified by the "orderId" intent extra. onCreate
 * sends a single status request. The callback fills in the driver's name, trip counts, status
 * text, avatar and phone. Two flags link the lifecycle to that request. statusPending is true from
 * the start of the request until any answer arrives. onPause copies it into stoppedWhilePending
 * before stopping the request, and onResume sends the request again only when that copy is true.
 * The title bar action opens a confirm dialog, and the phone icon dials the driver.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetOrderStatuRequest;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.util.DensityUtil;
import cn.com.quameren.util.NumberFormatUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderStatuActivity extends BaseActivity implements OnClickListener {
    /**
     * Read from the application context when the class loads. MainApplication.appContext must
     * therefore be set before this class is first used.
     */
    public static final String DEFAULT_PHONE = MainApplication.appContext
            .getString(R.string.driving_order_phone);

    CircleImageView driverAvatar;
    TextView driverNameView;
    TextView timesView;
    TextView drivingYearsView;
    TextView statusView;
    /**
     * Starts as the default number and is overwritten by any successful response, even an empty
     * one. An empty value makes onClick dial the invalid-phone string instead.
     */
    String phone = DEFAULT_PHONE;

    GetOrderStatuRequest orderStatuRequest = new GetOrderStatuRequest();
    ImageLoader imageLoader = ImageLoader.getInstance();
    private ImageButton backButton;
    private TextView actionView;
    private ImageView phoneIcon;
    private String orderId;
    private TextView titleView;
    private ViewGroup contentLayout;
    private ResultCallback statusCallback;
    /**
     * True from the moment the status request starts until its callback runs.
     */
    private boolean statusPending;
    /**
     * Records that onPause stopped the request before it answered, so onResume knows to resend it.
     */
    private boolean stoppedWhilePending;
    View extraInfoView;

    private void onSuccess() {
        statusCallback = new ResultCallback<GetOrderStatuRequest.OrderStatuBean>() {

            @Override
            public void onCallback(GetOrderStatuRequest.OrderStatuBean data) {
                // Cleared first, so any answer, success or failure, counts as received and is not
                // resent on resume.
                statusPending = false;
                hideLoading();
                if (data.succeed()) {
                    phone = data.phone;
                    driverNameView
                            .setText(TextUtils.isEmpty(data.name) ? getString(R.string.unnamed)
                                    : data.name);
                    // An empty trip count hides the whole extra block with INVISIBLE, which keeps
                    // its space in the layout. Driving years are only shown when a trip count is
                    // present.
                    if (TextUtils.isEmpty(data.times)) {
                        extraInfoView.setVisibility(View.INVISIBLE);
                    } else {
                        extraInfoView.setVisibility(View.VISIBLE);
                        timesView.setText(getString(R.string.driven_times)
                                + data.times
                                + getString(R.string.driven_times_unit));
                        drivingYearsView.setText(getString(R.string.driving_years)
                                + data.drivingYears
                                + getString(R.string.driving_years_unit));
                    }
                    statusView.setText(TextUtils.isEmpty(data.statusDesc)? getString(R.string.order_statu):data.statusDesc);
                    // An avatar URL is loaded into the circle view. Without one, the default
                    // driver picture is used.
                    if (!TextUtils.isEmpty(data.pic)) {
                        imageLoader.displayImage(data.pic, driverAvatar,
                                MainApplication.defaultOptions);
                    } else {
                        driverAvatar
                                .setImageResource(R.drawable.default_driver_pic);
                    }
                } else {
                    ToastUtil.showToast(context, data.message);
                }
            }
        };
    }

    /**
     * Builds a new confirm dialog on every tap. Both buttons get listeners holding this activity
     * and this dialog.
     */
    private void showCancelDialog() {
        final View v = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        Dialog dialog = new Dialog(this, R.style.Theme_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setContentView(v);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DensityUtil.dipToPx(context, 300f);
        dialog.getWindow().setAttributes(params);

        Button attentionButton = (Button) v.findViewById(R.id.btn_attention);
        Button cancelButton = (Button) v.findViewById(R.id.btn_cancel);
        attentionButton.setOnClickListener(new DialogConfirmClickListener(this,
                dialog));
        cancelButton.setOnClickListener(new DialogDismissClickListener(this,
                dialog));

        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.right_text:
                showCancelDialog();
                break;
            case R.id.phone_icon:
                // An empty phone field falls back to the invalid-phone string resource rather than
                // the default number.
                NumberFormatUtil.callPhone(context, TextUtils.isEmpty(phone) ? 
                        MainApplication.appContext
                        .getString(R.string.driving_order_phone_invalid) : phone);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is assigned before the getString calls and dialogs below use it.
        context = this;
        orderId = getIntent().getStringExtra("orderId");
        setContentView(R.layout.toolbar_fragment);

        contentLayout = (ViewGroup) findViewById(R.id.content_layout);
        LayoutInflater.from(this).inflate(R.layout.layout_driver_order_statu,
                contentLayout);

        backButton = (ImageButton) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        actionView = (TextView) findViewById(R.id.right_text);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(context.getString(R.string.driver_order_title));
        actionView.setText(R.string.reserve_cancel);
        actionView.setOnClickListener(this);

        extraInfoView = contentLayout.findViewById(R.id.extra_info);
        driverAvatar = (CircleImageView) contentLayout
                .findViewById(R.id.driver_avatar);
        driverNameView = (TextView) contentLayout
                .findViewById(R.id.driver_name_tv);
        timesView = (TextView) contentLayout.findViewById(R.id.drivering_times_tv);
        drivingYearsView = (TextView) contentLayout
                .findViewById(R.id.driving_years_tv);
        statusView = (TextView) contentLayout.findViewById(R.id.statu_description);
        phoneIcon = (ImageView) contentLayout.findViewById(R.id.phone_icon);
        phoneIcon.setOnClickListener(this);

        onSuccess();
        showLoading();
        // 获取订单状态
        statusPending = true;
        orderStatuRequest.startRequest(statusCallback, orderId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, but the flag is false then, so the request is
        // not sent twice. Example: pause before the answer gives true, and resume resends once and
        // resets the flag to false.
        if (stoppedWhilePending) {
            stoppedWhilePending = false;
            orderStatuRequest.startRequest(statusCallback, orderId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pending state is captured before stop(), because once stopped the callback may never
        // clear statusPending.
        stoppedWhilePending = statusPending;
        orderStatuRequest.stop();
    }
}

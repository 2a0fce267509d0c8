/*
 * Shows a bottom-anchored dialog that checks a phone number by SMS code before opening an order
 * screen. Tapping send validates the number, stores it in codePhone and asks the server for a
 * code; a successful reply posts to countdownHandler. Tapping confirm validates the code and sends
 * it with codePhone for checking. On success the dialog opens either the driver service order
 * screen or the order confirmation screen with the driver bean, dismisses itself and saves the
 * phone. Both requests are stopped in onStop.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetConfirmCodeRequest;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetDriverListRequest;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * 输入手机号码的对话框
 * 
 */
public class ConfirmPhoneDialog extends Dialog implements OnClickListener {
    Context context;
    Button sendCodeButton;
    GetConfirmCodeRequest confirmCodeRequest = new GetConfirmCodeRequest();
    /**
     * A second instance of the same request type is used for the check, so the send and check
     * calls are held and stopped separately.
     */
    GetConfirmCodeRequest checkCodeRequest = new GetConfirmCodeRequest();
    /**
     * Set only when a code request is sent; the check and the saved phone both use this value
     * rather than the live input.
     */
    String codePhone = "";
    int countdown = 60;
    Handler countdownHandler = new CountdownHandler(this);

    private ImageButton closeButton;
    private EditText phoneInput;
    private EditText codeInput;
    private Button confirmButton;
    private ResultCallback codeCallback;
    private ResultCallback checkCallback;
    private GetDriverListRequest.DriverListBean driverBean;
    private boolean driverOrder = false;

    /**
     * The bean is forwarded only on the non-driver path, and driverOrder decides which screen
     * opens after a successful check.
     */
    public ConfirmPhoneDialog(Context context,
            GetDriverListRequest.DriverListBean bean, boolean driverOrder, int theme) {
        super(context, theme);
        this.context = context;
        this.driverBean = bean;
        this.driverOrder = driverOrder;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_close:
                dismiss();
                break;
            case R.id.confirm_order:
                // Rejects an empty code, then anything shorter than 4 characters: "123" shows
                // code_invalid, while "1234" or longer is passed on to the server.
                if (TextUtils.isEmpty(codeInput.getText().toString())) {
                    ToastUtil.showToast(context,
                            context.getString(R.string.code_empty));
                    return;
                } else if (codeInput.getText().toString().length() < 4) {
                    ToastUtil.showToast(context,
                            context.getString(R.string.code_invalid));
                    return;
                }
                // 验证码交给服务器核对
                checkCodeRequest.startRequest(checkCallback, codePhone, codeInput.getText().toString());
                break;
            case R.id.send_code:
                if (TextUtils.isEmpty(phoneInput.getText().toString())) {
                    ToastUtil.showToast(context,
                            context.getString(R.string.phone_num_empty));
                    return;
                } else if (phoneInput.getText().toString().length() < 11) {
                    ToastUtil.showToast(context,
                            context.getString(R.string.phone_num_invalid));
                    return;
                }
                // 发送验证码
                codePhone = phoneInput.getText().toString();
                confirmCodeRequest.startRequest(codeCallback, codePhone);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key cannot close the dialog; the close button is the only exit besides a
        // successful check.
        setCancelable(false);
        getWindow().setContentView(R.layout.layout_order_input_phone);

        getWindow().getWindowManager().getDefaultDisplay();
        Window window = getWindow();

        // Width and gravity edits only take effect once the params are written back with
        // setAttributes.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        lp.gravity = Gravity.BOTTOM;

        window.setAttributes(lp);
        closeButton = (ImageButton) findViewById(R.id.order_close);
        confirmButton = (Button) findViewById(R.id.confirm_order);
        sendCodeButton = (Button) findViewById(R.id.send_code);
        phoneInput = (EditText) findViewById(R.id.phone_num_input);
        codeInput = (EditText) findViewById(R.id.code_input);

        closeButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Callbacks are created here, after the views exist, and read the dialog's fields when the
        // server replies.
        codeCallback = new ResultCallback<GetConfirmCodeRequest.ConfirmCodeBean>() {
            @Override
            public void onCallback(GetConfirmCodeRequest.ConfirmCodeBean data) {
                if (data.succeed()) {
                    // Posts message 0 with no delay, so the countdown handler starts at once on
                    // success.
                    countdownHandler.sendEmptyMessageDelayed(0, 0l);
                } else {
                    // On failure, the server's own message is shown.
                    ToastUtil.showToast(context, data.message);
                }
            }
        };
        checkCallback = new ResultCallback<GetConfirmCodeRequest.ConfirmCodeBean>() {
            @Override
            public void onCallback(GetConfirmCodeRequest.ConfirmCodeBean data) {
                if (data.succeed()) {
                    if (driverOrder) {
                        context.startActivity(new Intent(context,
                                DriverServiceOrderActivity.class));
                        dismiss();
                    } else {
                        context.startActivity(new Intent(context,
                                ConfirmOrderActivity.class).putExtra(
                                "driver_bean", driverBean));
                        dismiss();
                    }
                    // Runs after the activity has started and the dialog is dismissed; codePhone
                    // is still held in the field.
                    PreferenceStore.saveDriverUserPhone(codePhone);
                } else {
                    // Any unsuccessful check shows the same code_wrong text, whatever the server's
                    // message.
                    ToastUtil.showToast(context,
                            context.getString(R.string.code_wrong));
                }
            }
        };
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Calls stop on both requests whenever the dialog stops, which includes after dismiss().
        confirmCodeRequest.stop();
        checkCodeRequest.stop();
    }
}

/*
 * Collects a device IMEI and a four-digit code, checks them and sends a bind request for the
 * current user, and also lets the IMEI be filled by scanning a QR code. The host activity must
 * implement both ILoginCallback and QrCodeResponseCallBack; onStart registers this fragment for QR
 * results. A scan result reaches it either through its own onActivityResult or through setImei,
 * which stores the IMEI until onResume copies it into the field. A successful bind stores the
 * returned vehicle, setting and terminal in SpManager's LoginStatusBean and calls
 * setBindStepComplete, while the title's right button skips the step through setJump.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.requests.BindOBDRequest;
import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean;
import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.SpManager;
import cn.com.quameren.lecheng.carshop.util.ToastManager;
import cn.com.quameren.lecheng.carshop.util.base.FatherFragment;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.setting.qrcode.QrCodeActivity;
import cn.com.quameren.lecheng.setting.qrcode.QrCodeResponseCallBack;

/**
 * 绑定硬件链接界面，登录遇到的第二步
 */
public class HardwareConnectFragment extends FatherFragment implements QrCodeResponseCallBack.QrCodeRequestCallBack {

    private static final String TAG = "HardwareConnectFragment";

    private ILoginCallback mCallback;

    /**
     * Last scanned IMEI; an empty string means nothing was scanned, and onResume copies only a
     * non-empty value.
     */
    private String imei = "";

    // IMEI编号的EditText
    private EditText mImeiEdit;
    // 四位数验证码
    private EditText mCodeEdit;
    // 二维码获取imei
    private ImageView mQrCodeImgeView;
    // 绑定OBD的请求
    private BindOBDRequest bindOBDRequest = new BindOBDRequest();
    // 绑定OBD的回调
    private ResultCallback<BindOBDRequest.BindOBDStatusBean> mBindOBDCallback;
    // 扫二维码回调
    private QrCodeResponseCallBack mQrCodeResponseCallBack;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger.d(TAG, "onAttach");
        mCallback = (ILoginCallback) activity;
        // Both casts throw ClassCastException unless the host implements both interfaces.
        mQrCodeResponseCallBack = (QrCodeResponseCallBack) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout is set before init and setEvent because both look up views in mBodyView.
        setLayout(R.layout.login_hardware_connect);
        init();
        setEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        mCallback.setCurrentShowFragment(this);
        // 设置扫二维码请求
        mQrCodeResponseCallBack.setQrCodeRequestCallBack(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 接受二维码来的数据
        if (!TextUtils.isEmpty(imei)) {
            mImeiEdit.setText(imei);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a pending bind request so its callback does not run while the screen is paused.
        bindOBDRequest.stop();
    }

    void getRegisterRequest(String imei, String captcha) {
        // show loading.
        showProgress();

        bindOBDRequest.startRequest(mBindOBDCallback, imei, captcha, SpManager.getInstance().getUserId());

    }

    private void init() {
        // 返回按钮
        mBackButton.setOnClickListener(new View.OnClickListener() {
            // 点击后返回上一界面
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before navigating back.
                hideSystemKeyBoard(mContext);
                mCallBack.back();
            }
        });

        // 标题设置
        mTitle.setText(mContext.getResources().getString(R.string.login_title_hardware));
        mRightTitle.setText(mContext.getResources().getString(R.string.jump));
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips binding without validating or sending anything.
                mCallback.setJump();
            }
        });
        mBindOBDCallback = new ResultCallback<BindOBDRequest.BindOBDStatusBean>() {
            @Override
            public void onCallback(BindOBDRequest.BindOBDStatusBean bindOBDStatusBean) {
                hideProgress();
                if (bindOBDStatusBean.succeed()) {
                    // 绑定成功
                    ToastManager.show(mContext, "绑定成功");
                    ToastManager.show(mContext, "首次绑定+100积分");
                    // Stores the bound data before notifying the host, so the cached login data is
                    // updated when the host reacts.
                    setAfterBindData(bindOBDStatusBean);
                    mCallback.setBindStepComplete();
                } else {
                    // 绑定失败
                    ToastManager.show(mContext, bindOBDStatusBean.getMessage());
                }
            }
        };

        mQrCodeImgeView = (ImageView) mBodyView.findViewById(R.id.login_hardware_codeimg);
        mQrCodeImgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100; onActivityResult checks only the result code, which must also
                // be 100.
                startActivityForResult(new Intent(getActivity(), QrCodeActivity.class),
                        100);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other result codes or a missing intent leave the IMEI field unchanged.
        if (resultCode == 100 && data != null) {
            imei = data.getStringExtra("result");
            mImeiEdit.setText(imei);
        }
    }

    private void setAfterBindData(BindOBDRequest.BindOBDStatusBean bindOBDStatusBean) {
        // Updates the cached login data returned by SpManager in place, with no copy made here.
        LoginStatusBean infoBean = SpManager.getInstance();
        infoBean.setVehicle(bindOBDStatusBean.vehicle);
        infoBean.setSeting(bindOBDStatusBean.setting);
        infoBean.setTerminal(bindOBDStatusBean.terminal);
    }

    private boolean checkImeiCode(String imei, String code) {
        boolean flag = false;
        // Checks run in order and only the first failure is shown; for example IMEI "12345" with
        // code "1234" passes the empty checks and fails the 15-digit check.
        if (TextUtils.isEmpty(imei) && TextUtils.isEmpty(code)) {
            ToastManager.show(mContext, "请输入IMEI和验证码");
        } else if (imei == null || imei.equals("")) {
            ToastManager.show(mContext, "请输入IMEI号码");
        } else if (code == null || code.equals("")) {
            ToastManager.show(mContext, "请输入验证码");
        } else if (imei.length() != 15) {
            ToastManager.show(mContext, "IMEI必须15位");
        } else if (code.length() != 4) {
            ToastManager.show(mContext, "验证码必须4位");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 隐藏键盘事件
     */
    public void hideSystemKeyBoard(Context context) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window tokens of both inputs, so setEvent must already have looked them up.
        imm.hideSoftInputFromWindow(mImeiEdit.getWindowToken(), 0); // 隐藏键盘
        imm.hideSoftInputFromWindow(mCodeEdit.getWindowToken(), 0); // 隐藏键盘
    }

    private void setEvent() {
        mImeiEdit = (EditText) mBodyView.findViewById(R.id.login_imei_code);
        mCodeEdit = (EditText) mBodyView.findViewById(R.id.login_hardware_fourbit_code);
        Button nextBtn = (Button) mBodyView.findViewById(R.id.login_hardware_next_btn);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 输入的IMEI编号
                String imei = mImeiEdit.getText().toString();
                // 输入的四位数验证码
                String imeiCode = mCodeEdit.getText().toString();
                // Invalid input shows a toast from checkImeiCode and sends nothing.
                if (checkImeiCode(imei, imeiCode)) {
                    // 隐藏键盘
                    hideSystemKeyBoard(mContext);
                    // 发送绑定设备请求
                    getRegisterRequest(imei, imeiCode);
                }
            }
        });
    }

    @Override
    public void setImei(String imei) {
        // Only stores the value; the IMEI field is filled on the next onResume.
        this.imei = imei;
    }
}

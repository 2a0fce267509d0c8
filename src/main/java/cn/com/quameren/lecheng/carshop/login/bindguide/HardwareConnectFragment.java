/*
 * Collects a 15-character IMEI and a 4-character verification code, and submits them with the
 * stored user id through BindOBDRequest. The IMEI can optionally be filled from a QR scan.
 * BindClickListener validates and calls requestBind; BindCallback then copies the returned
 * vehicle, setting and terminal into the login status and asks the host to go to the next step. On
 * start the fragment registers with both the bind guide host and the QR result provider. A scanned
 * code is kept in scannedCode so it can be written into the IMEI field on resume.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.requests.BindOBDRequest;
import cn.com.quameren.lecheng.carshop.login.requests.BindOBDRequest.BindOBDStatusBean;
import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.setting.qrcode.ResultProvider;
import cn.com.quameren.util.LogUtil;

public class HardwareConnectFragment extends BaseTitleFragment
  implements cn.com.quameren.lecheng.setting.qrcode.ResultCallback
{
  BindGuideHost host;
  EditText codeInput;
  EditText imeiInput;
  private ImageView scanButton;
  private ResultCallback bindCallback;
  private BindOBDRequest bindRequest = new BindOBDRequest();

  private ResultProvider qrCodeHost;
  /**
   * Last scan result, set by onResult or onActivityResult; an empty value means there is nothing
   * to restore in onResume.
   */
  private String scannedCode = "";

  /**
   * Sets up the title bar and the scan image. Back clears the main activity's fragments, the right
   * text shows the jump label and calls host.onSuccess, and the scan image opens QrCodeActivity.
   * Also creates bindCallback, so it must run before any requestBind.
   */
  private void onSuccess()
  {
    this.backButton.setOnClickListener(new DeviceConfirmClickListener(this));
    this.titleText.setText(this.context.getResources().getString(R.string.login_title_hardware));
    this.rightTextView.setText(this.context.getResources().getString(R.string.jump));
    this.rightTextView.setOnClickListener(new HelpClickListener(this));

    this.bindCallback = new BindCallback(this);

    this.scanButton = ((ImageView)this.contentContainer.findViewById(R.id.login_hardware_codeimg));
    this.scanButton.setOnClickListener(new QrCodeClickListener(this));
  }

  /**
   * Copies the vehicle, setting and terminal from the response into the login status object
   * returned by PreferenceStore.
   */
  void applyBindResult(BindOBDStatusBean bean)
  {
    LoginStatusBean status = PreferenceStore.getLoginStatus();
    status.setVehicle(bean.vehicle);
    status.setSeting(bean.setting);
    status.setTerminal(bean.terminal);
  }

  /**
   * Checks run in this order and stop at the first failure, each with its own toast: both empty,
   * IMEI empty, code empty, IMEI length not 15, code length not 4. For example, a 14-character
   * IMEI with code 1234 fails the IMEI length check. Only length is checked, not whether the
   * characters are digits.
   */
  final boolean validateInput(String imei, String code)
  {
    if (TextUtils.isEmpty(imei) && TextUtils.isEmpty(code)) {
      ToastUtil.showToast(this.context, "请输入IMEI和验证码");
      return false;
    }if ((imei == null) || (imei.equals(""))) {
      ToastUtil.showToast(this.context, "请输入IMEI号码");
      return false;
    }if ((code == null) || (code.equals(""))) {
      ToastUtil.showToast(this.context, "请输入验证码");
      return false;
    }if (imei.length() != 15) {
      ToastUtil.showToast(this.context, "IMEI必须15位");
      return false;
    }if (code.length() != 4) {
      ToastUtil.showToast(this.context, "验证码必须4位");
      return false;
    }

    return true;
  }

  private void bindViews()
  {
    this.imeiInput = ((EditText)this.contentContainer.findViewById(R.id.login_imei_code));

    this.codeInput = ((EditText)this.contentContainer.findViewById(R.id.login_hardware_fourbit_code));

    Button bindButton = (Button)this.contentContainer.findViewById(R.id.login_hardware_next_btn);
    bindButton.setOnClickListener(new BindClickListener(this));
  }

  /**
   * Hides the keyboard for the windows of both input fields, so bindViews must have run first.
   */
  public void hideKeyboard(Context context)
  {
    InputMethodManager imm = (InputMethodManager)context.getSystemService("input_method");

    imm.hideSoftInputFromWindow(this.imeiInput.getWindowToken(), 0);

    imm.hideSoftInputFromWindow(this.codeInput.getWindowToken(), 0);
  }

  @Override
  public void onResult(String result)
  {
    this.scannedCode = result;
  }

  void requestBind(String imeiValue, String codeValue)
  {
    showLoading();
    this.bindRequest.startRequest(this.bindCallback, imeiValue, codeValue, PreferenceStore.getLoginStatus().getUserId());
  }

  public void onActivityCreated(Bundle bundle)
  {
    super.onActivityCreated(bundle);
    // The layout must be set before onSuccess and bindViews look up views in contentContainer.
    setContentLayout(R.layout.hardware_connect_fragment);

    onSuccess();
    bindViews();
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only resultCode 100 with non-null data fills the IMEI field; requestCode is not checked.
    if ((resultCode == 100) && (data != null)) {
      this.scannedCode = data.getStringExtra("result");
      this.imeiInput.setText(this.scannedCode);
    }
  }

  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    LogUtil.info("HardwareConnectFragment", "onAttach");
    this.host = ((BindGuideHost)activity);
    // Each cast throws ClassCastException if the activity lacks that interface.
    this.qrCodeHost = ((ResultProvider)activity);
  }

  public void onPause() {
    super.onPause();
    this.bindRequest.stop();
  }

  public void onResume() {
    super.onResume();
    // Runs on every resume, so a non-empty last scan overwrites any manual edit to the IMEI field
    // made since.
    if (!TextUtils.isEmpty(this.scannedCode))
      this.imeiInput.setText(this.scannedCode);
  }

  public void onStart()
  {
    super.onStart();
    this.host.setResultCallback(this);
    this.qrCodeHost.setResultCallback(this);
  }

    /**
     * Hides loading first. On success it shows two fixed toasts, updates the login status and
     * moves the host on; on failure it toasts the server message and stays on this step.
     */
    static class BindCallback implements ResultCallback<BindOBDRequest.BindOBDStatusBean>
    {
        final HardwareConnectFragment fragment;

        BindCallback(HardwareConnectFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCallback(final BindOBDRequest.BindOBDStatusBean bindOBDStatusBean) {
            fragment.hideLoading();
            if (bindOBDStatusBean.succeed()) {
                ToastUtil.showToast(fragment.context, "\u7ed1\u5b9a\u6210\u529f");
                ToastUtil.showToast(fragment.context, "\u9996\u6b21\u7ed1\u5b9a+100\u79ef\u5206");
                fragment.applyBindResult(bindOBDStatusBean);
                fragment.host.goNext();
                return;
            }
            ToastUtil.showToast(fragment.context, bindOBDStatusBean.getMessage());
        }
    }
}

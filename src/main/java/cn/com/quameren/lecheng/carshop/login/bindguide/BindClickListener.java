/*
 * Handles the bind button. It reads the IMEI and code fields, and only when validation passes does
 * it hide the keyboard and start the bind request.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.view.View;

class BindClickListener
  implements View.OnClickListener
{
  final HardwareConnectFragment fragment;

  BindClickListener(HardwareConnectFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View v)
  {
    String imeiValue = this.fragment.imeiInput.getText().toString();
    String codeValue = this.fragment.codeInput.getText().toString();

    if (this.fragment.validateInput(imeiValue, codeValue)) {
      this.fragment.hideKeyboard(this.fragment.context);
      this.fragment.requestBind(imeiValue, codeValue);
    }
  }
}

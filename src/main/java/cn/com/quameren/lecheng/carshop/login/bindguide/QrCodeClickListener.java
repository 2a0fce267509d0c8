/*
 * Scan image handler: starts QrCodeActivity for a result with request code 100.
 * HardwareConnectFragment.onActivityResult reads the scan from the returned intent's result extra.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.setting.qrcode.QrCodeActivity;

class QrCodeClickListener
  implements View.OnClickListener
{
  final HardwareConnectFragment fragment;

  QrCodeClickListener(HardwareConnectFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View v) {
    Intent intent = new Intent(this.fragment.getActivity(), QrCodeActivity.class);

    this.fragment.startActivityForResult(intent, 100);
  }
}

/*
 * Handler for the underlined description on the manual guide screen; it starts
 * QuickInstallActivity and does not wait for a result.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.setting.quickinstall.QuickInstallActivity;

class QuickInstallClickListener
  implements View.OnClickListener
{
  final ManualGuideFragment fragment;

  QuickInstallClickListener(ManualGuideFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View v)
  {
    Intent intent = new Intent(this.fragment.getActivity(), QuickInstallActivity.class);
    this.fragment.startActivity(intent);
  }
}

/*
 * Click handler for the manual guide's right-hand text; it reports success to the fragment's bind
 * guide host.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.view.View;

class BackClickListener
  implements View.OnClickListener
{
  final ManualGuideFragment fragment;

  BackClickListener(ManualGuideFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View v)
  {
    this.fragment.host.onSuccess();
  }
}

/*
 * Handles the reply to the start request sent from StartRequestListener. It hides the loading
 * indicator first, then on success opens AcceTestingActivity with the activity's speed, and
 * otherwise toasts the server message.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.content.Intent;

import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * Raw ResultCallback, so onCallback receives a plain BaseResponse.
 */
class StartRequestCallback implements ResultCallback {
  private final StartRequestListener listener;

  /**
   * Keeps only the listener; the activity, its context and speed are read through
   * listener.activity when the reply arrives.
   */
  StartRequestCallback(StartRequestListener hybridCheckActivity) {
    this.listener = hybridCheckActivity;
  }

  @Override
  public void onCallback(BaseResponse result) {
    this.listener.activity.hideLoading();

    if (result.succeed()) {
      this.listener.activity.startActivity(new Intent(this.listener.activity.context, AcceTestingActivity.class).putExtra("speed",
          this.listener.activity.speed));

    } else {
      ToastUtil.showToast(this.listener.activity.context, result.message);
    }
  }
}

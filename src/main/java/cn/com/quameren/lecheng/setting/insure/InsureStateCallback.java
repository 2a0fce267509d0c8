package cn.com.quameren.lecheng.setting.insure;

import android.view.View;

import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * Stores the insurance state from the server and draws the screen for it.
 */
class InsureStateCallback implements ResultCallback<GetInsureStateRequest.InsureStatusBean> {

    final InsureFragment2 fragment;

    InsureStateCallback(InsureFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(GetInsureStateRequest.InsureStatusBean result) {
        // Loading ends first on both outcomes.
        fragment.hideLoading();
        if (result.succeed()) {
            // A status that is not a number throws NumberFormatException.
            fragment.insureState = Integer.valueOf(result.getStatus());
            // The root stays hidden until the first state arrives.
            fragment.rootLayout.setVisibility(View.VISIBLE);
            // Runs after insureState is stored and the root is shown, so it draws the new state on
            // a visible layout.
            fragment.setInsureState(fragment.insureState);
        } else {
            ToastUtil.showToast(fragment.context, result.getMessage());
        }
    }
}

/*
 * Completes the detail query for InsureFragment2: it always hides the loading state first, then
 * passes a succeeded bean to showInsureDetail or toasts the failure message.
 */
package cn.com.quameren.lecheng.setting.insure;

import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * Shows the submitted application that the server returns.
 */
class InsureDetailCallback implements ResultCallback<GetInsureDetailRequest.InsureDetailBean> {

    final InsureFragment2 fragment;

    InsureDetailCallback(InsureFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(GetInsureDetailRequest.InsureDetailBean result) {
        fragment.hideLoading();
        if (result.succeed()) {
            fragment.showInsureDetail(result);
        } else {
            ToastUtil.showToast(fragment.context, result.getMessage());
        }
    }
}

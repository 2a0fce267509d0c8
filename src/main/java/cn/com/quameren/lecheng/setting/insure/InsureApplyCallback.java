/*
 * Handles the reply to an insurance application for InsureFragment2. It hides the loading state
 * first, then either switches the screen to the under-review state or toasts the server's message.
 */
package cn.com.quameren.lecheng.setting.insure;

import android.view.View;

import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * After a successful application the screen moves to state 1 (under review) without asking the
 * server again.
 */
class InsureApplyCallback implements ResultCallback<BaseResponse> {

    final InsureFragment2 fragment;

    InsureApplyCallback(InsureFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(BaseResponse result) {
        // Runs before the success check so the loading state clears on either outcome.
        fragment.hideLoading();
        if (result.succeed()) {
            ToastUtil.showToast(fragment.context, "提交保险成功！");
            // Hiding the apply button stops a second submission from this screen.
            fragment.applyButton.setVisibility(View.GONE);
            // The field is set before drawing, so later code that reads insureState sees 1.
            fragment.insureState = 1;
            fragment.displayInsureState(fragment.insureState);
        } else {
            ToastUtil.showToast(fragment.context, result.getMessage());
        }
    }
}

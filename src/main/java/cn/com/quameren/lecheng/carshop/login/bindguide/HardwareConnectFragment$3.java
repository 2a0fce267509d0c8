package cn.com.quameren.lecheng.carshop.login.bindguide;

import cn.com.quameren.lecheng.carshop.login.requests.BindOBDRequest;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * Handles the OBD bind reply. On success it shows two toasts, applies the result, and then
 * advances through the host.
 */
class HardwareConnectFragment$3 implements ResultCallback<BindOBDRequest.BindOBDStatusBean>
{
    final HardwareConnectFragment fragment;

    HardwareConnectFragment$3(HardwareConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(final BindOBDRequest.BindOBDStatusBean bindOBDStatusBean) {
        fragment.hideLoading();
        if (bindOBDStatusBean.succeed()) {
            ToastUtil.showToast(fragment.context, "\u7ed1\u5b9a\u6210\u529f");
            ToastUtil.showToast(fragment.context, "\u9996\u6b21\u7ed1\u5b9a+100\u79ef\u5206");
            // The result is applied before goNext, because the host may finish the activity.
            fragment.applyBindResult(bindOBDStatusBean);
            fragment.host.goNext();
            return;
        }
        // On failure the flow does not advance; only the server message is shown.
        ToastUtil.showToast(fragment.context, bindOBDStatusBean.getMessage());
    }
}

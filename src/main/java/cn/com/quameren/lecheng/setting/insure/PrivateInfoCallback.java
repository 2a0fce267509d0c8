package cn.com.quameren.lecheng.setting.insure;

import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.setting.privateinfo.GetPrivateInfoRequest;

/**
 * Takes mobile, VIN and engine number from the account when the login data lacks them, then
 * merges them into the form.
 */
class PrivateInfoCallback implements ResultCallback<GetPrivateInfoRequest.PrivateInfoBean> {

    final InsureFragment2 fragment;

    PrivateInfoCallback(InsureFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(GetPrivateInfoRequest.PrivateInfoBean result) {
        fragment.hideLoading();
        // A succeeded result must carry non-null user and vehicle objects, or the lines below
        // throw NullPointerException.
        if (result.succeed()) {
            // Null account values become "" so the equals("") checks in fillInfo cannot throw.
            fragment.cachedMobile = result.user.mobile == null ? "" : result.user.mobile;
            fragment.cachedVin = result.vehicle.vin == null ? "" : result.vehicle.vin;
            fragment.cachedEin = result.vehicle.ein == null ? "" : result.vehicle.ein;
            // The form store is overwritten even with "", so earlier phone, VIN and engine values
            // are cleared.
            InsureInfo.phone = fragment.cachedMobile;
            InsureInfo.vin = fragment.cachedVin;
            InsureInfo.ein = fragment.cachedEin;
            // Runs after the caches and InsureInfo are set, so fillInfo works with the account
            // values.
            fragment.fillInfo();
        } else {
            ToastUtil.showToast(fragment.context, result.getMessage());
        }
    }
}

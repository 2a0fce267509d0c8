package cn.com.quameren.lecheng.carshop.main.fragment;

import android.text.TextUtils;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetRemindRequest$RemindBean;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

class RemindFragment$RemindCallBack
        implements ResultCallback<GetRemindRequest$RemindBean> {
    final RemindFragment fragment;

    RemindFragment$RemindCallBack(RemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(GetRemindRequest$RemindBean result) {
        if (this.fragment.getActivity() != null) {
            // Condition is first drawn from the saved copy or the defaults, so the card has values
            // before the condition request returns.
            RemindFragment.access$4200(this.fragment, null);
            if (!result.succeed()) {
                ToastUtil.showToast(MainApplication.appContext, result.message);
            }
            // An empty city name means no remind data. showRemind is skipped, and it would
            // otherwise read fields that may be null.
            if (TextUtils.isEmpty(result.cityName)) {
                this.fragment.showEmptyState();
            } else {
                RemindFragment.access$4300(this.fragment, result);
                // Condition is only requested for a bound car, using the vehicle id from the login
                // status.
                if (PreferenceStore.isCarBound()) {
                    this.fragment.conditionRequest.startRequest(new RemindFragment$ConditionCallBack(this.fragment),
                            PreferenceStore.getLoginStatus().getVehicleId());
                } else {
                    this.fragment.showErrorState();
                }
            }
        }
    }
}

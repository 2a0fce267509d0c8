package cn.com.quameren.lecheng.carshop.main.fragment;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.main.mileage.GetConditionRequest.ConditionBean;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

class RemindFragment$ConditionCallBack
        implements ResultCallback<ConditionBean> {
    final RemindFragment fragment;

    RemindFragment$ConditionCallBack(RemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(ConditionBean result) {
        // Results that arrive after the fragment is detached are dropped, because the views and
        // getString would need a live activity.
        if (this.fragment.getActivity() != null) {
            if (!result.succeed()) {
                PreferenceStore.saveMileState(MainApplication.appContext, -1);
                RemindFragment.access$4200(this.fragment, null);
                this.fragment.showErrorState();
            } else {
                RemindFragment.access$4200(this.fragment, result);
            }
        }
    }
}

package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.view.View;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * Triggers a test; on success it records the start time and sends one run request to
 * a StartRequestCallback. A failure only hides the loading view.
 */
class StartRequestListener implements View.OnClickListener {

    final AcceTestStartActivity activity;

    StartRequestListener(AcceTestStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading();
        activity.request.startRequest(new ResultCallback<BaseResponse>() {

            @Override
            public void onCallback(final BaseResponse startResponse) {

                activity.hideLoading();
                if (startResponse.succeed()) {
                    PreferenceStore.setAcceTestStartTime(System.currentTimeMillis());
                    new AcceTestRunRequest().startRequest(new StartRequestCallback(StartRequestListener.this));

                }
            }
        }, activity.speed);
    }

}

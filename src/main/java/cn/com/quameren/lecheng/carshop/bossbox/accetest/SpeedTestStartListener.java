/*
 * Handles the testing screen's start button: it sends the trigger request for the chosen speed
 * behind a loading view, and on success stores the start time and begins polling. The start time
 * must be saved before startRunning, because startRunning computes the six-minute timeout from it.
 * On failure it shows an error dialog and starts nothing.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.view.View;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

class SpeedTestStartListener implements View.OnClickListener {

    final AcceTestingActivity activity;

    SpeedTestStartListener(AcceTestingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading();
        activity.startRequest.startRequest(new ResultCallback<BaseResponse>() {

            @Override
            public void onCallback(final BaseResponse startResponse) {

                activity.hideLoading();
                if(!startResponse.succeed()){
                	// Only a 400 response shows the server's own message; any other failure shows
                	// the generic error text.
                	if(startResponse.resCode == 400){
                		activity.showErrorDialog(startResponse.getMessage());
                	}else{
                		activity.showErrorDialog(activity.getString(R.string.acce_testing_error_text));
                	}
                	return;
                }
                PreferenceStore.setAcceTestStartTime(System.currentTimeMillis());
                activity.startRunning();
                activity.showRunningView(true);
            }
        }, activity.speed);
    }

}

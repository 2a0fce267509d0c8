/*
 * Restarts the test from the result screen by opening a new testing screen with the same speed and
 * no "statu" extra, so that screen shows its start panel. The result screen then finishes.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.content.Intent;
import android.view.View;

class ResultRestartListener implements View.OnClickListener {
    final AcceTestResultActivity activity;

    ResultRestartListener(AcceTestResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AcceTestingActivity.class)
                .putExtra("speed", activity.speed));
        activity.finish();
    }
}

/*
 * Closes AcceTestingActivity on click; onCreate attaches it to a button that starts hidden.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.view.View;

class FinishListener implements View.OnClickListener {

    final AcceTestingActivity activity;

    FinishListener(AcceTestingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

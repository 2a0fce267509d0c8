/*
 * Sends the top-left button of the testing screen to the activity's own back handling through
 * onBackPressed.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.view.View;

class BackListener implements View.OnClickListener {
    final AcceTestingActivity activity;

    BackListener(AcceTestingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}

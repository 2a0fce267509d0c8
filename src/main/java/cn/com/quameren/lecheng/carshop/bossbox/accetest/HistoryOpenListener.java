/*
 * Opens the history screen from the selection screen on click, stacking AcceTestHistoryActivity on
 * top without finishing the selection screen, so Back returns there.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.content.Intent;
import android.view.View;

class HistoryOpenListener implements View.OnClickListener {

    final AcceTestSelectActivity activity;

    HistoryOpenListener(AcceTestSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AcceTestHistoryActivity.class));
    }

}

package cn.com.quameren.lecheng.carshop.message.center;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final NormalWebActivity activity;

    CloseClickListener(NormalWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(2130968602,
                2130968603);
    }
}

package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.view.View;

class ShowHideToggleListener implements View.OnClickListener {
    final TakePictureActivity activity;

    ShowHideToggleListener(TakePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.accidentToggleText.isSelected()) {
            activity.accidentToggleText.setText(2131623952);
            activity.accidentPanel.setVisibility(View.VISIBLE);
        } else {
            activity.accidentToggleText.setText(2131623956);
            activity.accidentPanel.setVisibility(View.GONE);
        }
        activity.accidentToggleText.setSelected(!activity.accidentToggleText.isSelected());
    }
}

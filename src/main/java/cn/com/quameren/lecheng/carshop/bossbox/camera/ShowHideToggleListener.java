/*
 * Shows or hides the accident panel, using the toggle text's selected state as the flag. When the
 * text is selected, a tap shows the panel and sets the close caption; otherwise the tap hides the
 * panel with GONE and sets the show caption. The flag flips after each tap.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.view.View;
import cn.com.quameren.lecheng.R;

class ShowHideToggleListener implements View.OnClickListener {
    final TakePictureActivity activity;

    ShowHideToggleListener(TakePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.accidentToggleText.isSelected()) {
            activity.accidentToggleText.setText(R.string.accident_close_picture);
            activity.accidentPanel.setVisibility(View.VISIBLE);
        } else {
            activity.accidentToggleText.setText(R.string.accident_show_picture);
            activity.accidentPanel.setVisibility(View.GONE);
        }
        activity.accidentToggleText.setSelected(!activity.accidentToggleText.isSelected());
    }
}

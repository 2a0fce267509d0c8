/*
 * Handles the album screen's back and save buttons. Back calls discardChanges and closes without
 * setting a result. Save sets RESULT_OK, hands the activity's changes to
 * NumberFormatUtil.saveChanges and closes.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.app.Activity;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.util.NumberFormatUtil;

/**
 * 相册页按钮事件
 */
class AlbumButtonClickListener implements View.OnClickListener {
    final AlbumActivity activity;

    AlbumButtonClickListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                activity.discardChanges();
                activity.finish();
                break;
            case R.id.saveBtn:
                // The result is set before finish so the calling screen receives it.
                activity.setResult(Activity.RESULT_OK);
                NumberFormatUtil.saveChanges(activity.changes);
                activity.finish();
                break;
        }
    }
}

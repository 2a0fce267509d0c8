/*
 * Click handler that closes the given web activity and plays a custom exit animation pair instead
 * of the default one.
 */
package cn.com.quameren.lecheng.carshop.message.center;

import android.view.View;
import cn.com.quameren.lecheng.R;

class CloseClickListener implements View.OnClickListener {
    final NormalWebActivity activity;

    CloseClickListener(NormalWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Called right after finish() so these animations apply to this closing transition.
        activity.overridePendingTransition(R.anim.bind_guide_activity,
                R.anim.bind_guide_activity_2);
    }
}

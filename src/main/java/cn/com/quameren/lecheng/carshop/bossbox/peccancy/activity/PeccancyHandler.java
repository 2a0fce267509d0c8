/*
 * Runs PeccancyActivity's UI updates on this handler's looper. It turns each Message's what code
 * into one activity call: 0 loading, 1 title, 2 list, 3 page state and 4 preference key.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.activity;

import android.os.Handler;
import android.os.Message;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest.PeccancyDetailItem;

import java.lang.ref.WeakReference;
import java.util.List;

class PeccancyHandler extends Handler {
    /**
     * Weak, so pending messages do not keep the activity alive; messages that arrive after it is
     * collected are dropped.
     */
    private WeakReference<PeccancyActivity> activityRef;

    PeccancyHandler(PeccancyActivity activity) {
        super();
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        PeccancyActivity activity = activityRef.get();
        if (activity != null) {
            switch (msg.what) {
                case 0:
                    activity.showLoading((Boolean) msg.obj);
                    break;
                case 1:
                    activity.updateTitleBar((String) msg.obj, msg.arg1 == 0);
                    break;
                case 2:
                    // Reads the list from the data Bundle under "PeccancyList", where
                    // sendPeccancyList always puts one.
                    activity.dispatchPeccancyList((List<PeccancyDetailItem>) msg.getData().getSerializable("PeccancyList"));
                    break;
                case 3:
                    activity.dispatchPageState(msg.arg1);
                    break;
                case 4:
                    activity.forwardPreferenceChange((String) msg.obj);
                    break;
            }
        }
    }
}

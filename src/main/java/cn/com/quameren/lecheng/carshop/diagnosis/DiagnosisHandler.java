/*
 * Runs DiagnosisManager's timed steps on the handler's thread by switching on msg.what: 0 advances
 * progress, 1 fetches end results, and 2 and 3 poll scan status, re-posting themselves every 10 s
 * and 60 s until the manager removes them.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.os.Handler;
import android.os.Message;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

class DiagnosisHandler extends Handler {
    // Owning DiagnosisManager.
    final DiagnosisManager manager;

    DiagnosisHandler(DiagnosisManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            // Scan overall progress.
            case 0:
                manager.updateScanPercent();
                break;
            // Get End results.
            case 1:
                manager.requestEndResultsByImei();
                break;
            // Fast scan status polling.
            case 2:
                manager.handler.removeMessages(2);
                manager.handler.sendEmptyMessageDelayed(2, 10000);
                // The next poll is queued before this request, so polling goes on whether or not
                // the request gets a reply.
                manager.scanStuRequest.startRequest(manager.scanStuCallback, PreferenceStore.getLoginStatus().getVehicleId());
                break;
            // Slow scan status polling.
            case 3:
                manager.handler.removeMessages(3);
                manager.handler.sendEmptyMessageDelayed(3, 60000);
                manager.scanStuRequest.startRequest(manager.scanStuCallback, PreferenceStore.getLoginStatus().getVehicleId());
                break;
            default:
                break;
        }
    }
}

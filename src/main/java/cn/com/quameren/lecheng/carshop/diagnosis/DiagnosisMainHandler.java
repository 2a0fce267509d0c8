package cn.com.quameren.lecheng.carshop.diagnosis;

import android.os.Handler;
import android.os.Message;

class DiagnosisMainHandler extends Handler {
    final DiagnosisMainActivity activity;

    DiagnosisMainHandler(DiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what 0 is handled: it shows the loading dialog and then starts the scan; other
        // codes are ignored.
        switch (msg.what) {
            case 0:
                activity.loadingDialog.show();
                activity.scanManager.startDiagnosis();
                break;
        }
    }
}

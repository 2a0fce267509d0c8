/*
 * Receives scan progress, final results and messages, and reflects them in the main activity's
 * views and shared fields. Progress calls add rows for newly reported entries and update the bar,
 * percent text and tip. The end result either shows the result or the stopped view, depending on
 * the activity's scanning flag. A message either ends the scan with the manager's results or shows
 * an error dialog.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.text.TextUtils;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.DiagEntrys;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.ScanEndResultsBean;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;

import java.util.List;

class DiagnosisScanCallback implements DiagnosisListener {
    final DiagnosisMainActivity activity;

    DiagnosisScanCallback(DiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanPercent(int newProgress, List<DiagEntrys> entries) {
        // A negative progress restarts the scan: reset the progress views and the entry list
        if (!activity.scanning && newProgress < 0) {
            // The reset runs only when not scanning; while scanning, a negative value falls
            // through to the entries branch.
            activity.hideLoading();
            activity.scanResult = null;
            activity.progress = 0;
            activity.progressBar.setProgress(activity.progress);
            activity.hintText.setText(activity.progress + "%");
            activity.tipText.setText("正在下发诊断指令...");
            activity.diagEntries.clear();
            activity.showScanView(true);
        }

        if (entries != null) {
            // Entries are added only when progress moves forward; a repeat or a lower value keeps
            // the rows shown so far, which the next step forward completes.
            if (activity.progress < newProgress) {
                // Only the entries not shown yet get added
                for (int i = activity.diagEntries.size(); i < entries.size(); i++) {
                    activity.addDeviceItem(entries.get(i));
                }
                // Keeping the new list makes its size the start index for the next call. For
                // example, after 3 rows, a list of 5 adds indexes 3 and 4.
                activity.diagEntries = entries;
            }
            // The tip names the last entry in the list, or uses an empty name when the list is
            // empty.
            String deviceName = !entries.isEmpty() ? entries.get(entries.size() - 1).name : "";
            activity.progress = newProgress;
            activity.tipText.setText(activity.getString(R.string.format_scan_device, deviceName));
            activity.progressBar.setProgress(activity.progress);
            activity.hintText.setText(activity.progress + "%");
        }
    }

    @Override
    public void onEndResults(ScanEndResultsBean results) {
        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
        activity.scanResult = results;
        // When scanning is false, a null result shows nothing; when it is true, the stopped view
        // is shown whatever the result.
        if (!activity.scanning) {
            if (activity.scanResult != null) activity.showScanResult(activity.scanResult, true);
        } else {
            activity.showStoppedResult();
        }
    }

    @Override
    public void onScanMessage(String msg, boolean connected) {
        activity.hideLoading();
        if (connected) {
            ToastUtil.showToast(activity.context, msg);
            // Results are pulled from the scan manager here, because this path receives only a
            // message.
            activity.scanResult = activity.scanManager.getEndResults();
            activity.showStoppedResult();
        } else {
            if (!TextUtils.isEmpty(msg)) activity.showErrorDialog(msg);
        }
    }
}

/*
 * Receives diagnosis scan events and mirrors them onto a MainDiagnosisFragment. Progress events
 * switch the fragment into its scan view, then update the percent text, progress bar and detail
 * line. An end result is stored in scanEndResult and the scan view is hidden. Messages become a
 * toast while scanning and a dialog afterwards.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.text.TextUtils;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.diagnosis.DiagnosisListener;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.DiagEntrys;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.ScanEndResultsBean;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.util.LogUtil;

import java.util.List;

class DiagnosisScanCallback implements DiagnosisListener {
    final MainDiagnosisFragment fragment;

    DiagnosisScanCallback(MainDiagnosisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanPercent(int percent, List<DiagEntrys> entrys) {
        LogUtil.log("onUpdateScanStatus:" + percent);
        // The first progress event while the fragment is not scanning switches it to the scan
        // view.
        if (!this.fragment.scanning) {
            MainDiagnosisFragment.showScanView(this.fragment, true);
        }

        if (percent == -1) {
            this.fragment.percentView.setText("0%");
            this.fragment.progressBar.setProgress(0);
            this.fragment.detailView.setText("正在下发诊断指令...");
        }else if (this.fragment.progress != percent) {
            LogUtil.log("onUpdateScanStatus percent:" + percent);

            String entryName = "";
            // The detail line names the last entry in the list, or uses an empty name when the
            // list is empty.
            if (!entrys.isEmpty()) {
                DiagEntrys entry = entrys.get(entrys.size() - 1);
                entryName = entry.name;
            }
            this.fragment.detailView.setText(this.fragment.getString(R.string.scan_progressdetail, entryName));

            this.fragment.progress = percent;
            this.fragment.progressBar.setProgress(this.fragment.progress);
            this.fragment.percentView.setText(this.fragment.progress + "%");
        }
    }

    @Override
    public void onEndResults(ScanEndResultsBean result) {
        this.fragment.scanEndResult = result;
        MainDiagnosisFragment.showScanView(this.fragment, false);
    }

    @Override
    public void onScanMessage(String msg, boolean isScanning) {
        // While scanning, the message is only toasted and scanEndResult is refreshed from the
        // diagnosis manager. After scanning, an empty message shows nothing.
        if (isScanning) {
            ToastUtil.showToast(this.fragment.context, msg);
            this.fragment.scanEndResult = this.fragment.diagnosisManager.getEndResults();
        } else if (!TextUtils.isEmpty(msg)) {
            MainDiagnosisFragment.showDialog(this.fragment, msg);
        }
    }
}

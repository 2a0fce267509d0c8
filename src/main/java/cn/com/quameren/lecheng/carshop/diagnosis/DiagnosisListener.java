package cn.com.quameren.lecheng.carshop.diagnosis;

import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest;

import java.util.List;

/**
 * All calls come from the manager's handler thread.
 */
public interface DiagnosisListener {


    /**
     * Scan progress update.
     *
     * @param percent
     *            scan progress, or -1 when no progress is known yet
     * @param list
     */
    public void onScanPercent(int percent, List<GetScanEndResultsRequest.DiagEntrys> list);

    // Scan end results.
    public void onEndResults(GetScanEndResultsRequest.ScanEndResultsBean endResults);

    // Diagnose status message.
    public void onScanMessage(String message, boolean loading);
}

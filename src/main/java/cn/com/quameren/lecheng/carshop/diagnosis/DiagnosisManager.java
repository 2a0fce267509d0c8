/*
 * Tracks one vehicle diagnosis scan as a process-wide singleton: it starts scans, polls scan
 * status, animates a progress percentage and fetches end results, and it reports to a single
 * DiagnosisListener field. Timing runs through its DiagnosisHandler with codes 0 (progress tick),
 * 1 (fetch end results), 2 (fast status poll) and 3 (slow status poll). Removing and re-posting
 * these codes switches between fast and slow polling. Network replies reach the callbacks built in
 * initCallbacks, which feed handleScanStu and the end-results handling. The scanning flag, the
 * progress values and the last status bean are shared by all of these paths.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.os.Handler;
import android.text.TextUtils;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanStuRequest;
import cn.com.quameren.lecheng.carshop.diagnosis.request.StartScanRequest;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.pushserver.netlayer.netstate.NetStateReceiver;
import cn.com.quameren.util.LogUtil;

public class DiagnosisManager {
    /**
     * Created eagerly when the class loads, so the handler field is built by the no-argument
     * Handler constructor on that thread, which needs a Looper.
     */
    private static DiagnosisManager instance = new DiagnosisManager();
    // Maximum percent value.
    private int maxPercent;
    // Current percent value.
    private int currentPercent;
    // Last scan status.
    private GetScanStuRequest.ScanStuBean scanStu;
    // Scan end result.
    GetScanEndResultsRequest.ScanEndResultsBean endResults;
    // Scan listener.
    DiagnosisListener listener;



    private ResultCallback endResultsCallback;
    ResultCallback scanStuCallback;
    private ResultCallback startScanCallback;

    GetScanEndResultsRequest endResultsRequest = new GetScanEndResultsRequest();
    GetScanStuRequest scanStuRequest = new GetScanStuRequest();
    StartScanRequest startScanRequest = new StartScanRequest();
    // Scan status flag, whether it's scanning.
    private boolean scanning;
    // Whether it's polling the scan status.
    boolean registered;

    /**
     * DiagnosisHandler reads this back as manager.handler; removing a code before posting it again
     * keeps one pending message of that code.
     */
    Handler handler = new DiagnosisHandler(this);


    private DiagnosisManager(){
        initCallbacks();

    }

    public static DiagnosisManager getInstance(){
        return instance;
    }

    private void handleScanStu(GetScanStuRequest.ScanStuBean bean){
        if (bean.succeed()) {

            // An empty status counts as 1 (finished), and a non-numeric status makes
            // Integer.valueOf throw NumberFormatException. A reply that did not succeed is
            // ignored, and polling continues because DiagnosisHandler re-posts before each
            // request.
            int status = TextUtils.isEmpty(bean.status)? 1 : Integer.valueOf(bean.status);

            LogUtil.d("status:" + status);
            switch (status) {
                // Status -1 forces a full reset into scan mode, even while a scan is already
                // tracked.
                case - 1:
                    changeToScanMode(true);
                    break;

                // Scan running.
                case 0:
                    // A full reset happens only on the first running status seen; later ones keep
                    // the progress and just replace the bean.
                    changeToScanMode(!isScanning());
                    scanStu = bean;
                    // Update scan progress.
                    updateScanPercent();
                    break;

                // Scan finished.
                case 1:
                    // A finished status is ignored unless a scan is being tracked, so idle slow
                    // polling does not refetch results.
                    if(isScanning()) {
                        scanStu = bean;
                        // Update scan progress.
                        updateScanPercent();
                        // Switch from fast status polling to slow polling.
                        handler.removeMessages(2);
                        // Message 3 after 10 s starts slow polling, which then re-posts itself
                        // every 60 s.
                        handler.sendEmptyMessageDelayed(3, 10000);
                        // Get the end results.
                        requestEndResultsByImei();
                    }
                    break;

                // Scan error.
                default:
                    // An error while scanning stops the progress tick and fast polling, falls back
                    // to slow polling and clears the scanning flag; when idle it is ignored.
                    if(isScanning()) {
                        handler.removeMessages(0);
                        handler.removeMessages(2);
                        handler.sendEmptyMessageDelayed(3, 10000);
                        if(listener!=null)
                            listener.onScanMessage(MainApplication.appContext.getString(R.string.scan_error), false);
                        scanning = false;
                    }
                    break;
            }
        }
    }

    /**
     * Enters scan mode. When coming from idle, pending result fetches and slow polls are dropped
     * and a fast poll is posted for 10 s later. A full change also clears the progress and the
     * stored status and sends -1 to the listener to mean no progress yet.
     */
    private void changeToScanMode(boolean full){
        LogUtil.d("changeToScanMode:"+full);
        if(!isScanning()) {
            handler.removeMessages(1);
            handler.removeMessages(3);
            handler.sendEmptyMessageDelayed(2, 10000);
        }
        // Scan status
        scanning = true;
        // The hasMessages check below avoids posting a second fast poll when the idle branch above
        // just posted one.
        if(full){
            // Reset and clear all these flags.
            currentPercent = 0;
            maxPercent = 0;
            scanStu = null;
            // Restart the scheduled status check.
            if(!handler.hasMessages(2))
                handler.sendEmptyMessageDelayed(2, 10000);
            if(listener!=null)
                listener.onScanPercent(-1, null);
        }
    }



    /**
     * Acts only while polling is registered: a restored network triggers an immediate slow poll,
     * which re-posts itself, and a lost network cancels the pending slow poll.
     */
    private void updateNetworkScan(boolean available){
        if(available){
            // Network is available and polling is on, request the status immediately.
            if(registered)
                handler.sendEmptyMessage(3);
        }else{
            // Network not available, stop polling.
            if(registered)
                handler.removeMessages(3);
        }
    }


    private void initCallbacks(){
        startScanCallback = new ResultCallback<StartScanRequest.StartScanBean>() {
            @Override
            public void onCallback(StartScanRequest.StartScanBean data) {
                // Only a successful reply enters scan mode; a failed one leaves the state as it is
                // and reports scan_start_error to the listener.
                if (data.succeed()) {
                    // Start diagnose.
                    StartScanRequest.StartScanBean startScan = data;
                    if(startScan.succeed()){
                        changeToScanMode(true);
                    }
                } else {
                    if(listener!=null)
                        listener.onScanMessage(MainApplication.appContext.getString(R.string.scan_start_error), false);
                }
            }
        };

        scanStuCallback = new ResultCallback<GetScanStuRequest.ScanStuBean>() {
            @Override
            public void onCallback(GetScanStuRequest.ScanStuBean data) {
                GetScanStuRequest.ScanStuBean bean = data;
                handleScanStu(bean);
            }
        };

        endResultsCallback =  new ResultCallback<GetScanEndResultsRequest.ScanEndResultsBean>() {
            @Override
            public void onCallback(GetScanEndResultsRequest.ScanEndResultsBean data) {
                // On success the results are cached for later listeners, progress is reset and
                // slow polling resumes after 20 s; on failure the cache is cleared and the pending
                // slow poll is removed.
                if (data.succeed()) {
                    // Scanning end, reset all these flags.
                    endResults = data;
                    // Notify the listener to show the results.
                    if(listener!=null)
                        listener.onEndResults(endResults);
                    scanning = false;
                    currentPercent = 0;
                    maxPercent = 0;
                    // Drop any queued progress tick.
                    handler.removeMessages(0);
                    // Resume slow status polling.
                    handler.sendEmptyMessageDelayed(3, 20000);
                } else {
                    // Reset, clear all these flags.
                    endResults = null;
                    // Stop status polling.
                    handler.removeMessages(3);
                }
            }
        };
    }

    /**
     * Get Diagnose End result.
     */
    final void requestEndResultsByImei(){
        // With no stored IMEI no request is made, so no end-results callback follows.
        String imei = PreferenceStore.getLoginStatus().getImei();
        if(!TextUtils.isEmpty(imei))
            endResultsRequest.startRequest(endResultsCallback, imei);
    }

    /**
     *
     * @param listener
     *
     */
    public void registerListener(DiagnosisListener listener){
        LogUtil.i("RegisteDiagnosisListener");
        // A null listener is ignored and the previous one stays. A new listener gets the current
        // state at once: live progress when a status is known, -1 when scanning without one, or
        // the cached end results when idle.
        if(listener!=null) {
            this.listener = listener;
            if (isScanning()) {
                if(scanStu!=null)
                    updateScanPercent();
                else
                    this.listener.onScanPercent(-1,null);
            }
            else if (endResults != null) {
                this.listener.onEndResults(endResults);
            }

        }
    }

    /**
     * Logs on every call, including the calls made from each progress tick.
     */
    public boolean isScanning(){
        LogUtil.d("isScan:"+scanning);
        return scanning;
    }

    public GetScanStuRequest.ScanStuBean getScanStu(){
        return scanStu;
    }

    /**
     * Scanning, update scan progress.
     */
    protected void updateScanPercent() {
        // No status yet, check again later.
        handler.removeMessages(0);
        // Removing code 0 first keeps a single tick queued, whichever caller runs this; without a
        // status bean the tick retries every 500 ms and nothing is reported.
        if(scanStu == null)
            handler.sendEmptyMessageDelayed(0, 500);
        else {
            int remaining = TextUtils.isEmpty(scanStu.remainDevices) ? 0 : Integer.valueOf(scanStu.remainDevices);
            int total = (TextUtils.isEmpty(scanStu.diagEntryCount) ? 0 : Integer.valueOf(scanStu.diagEntryCount)) + remaining;
            if (total != 0) {
                // Example: diagEntryCount "6" and remainDevices "2" give total 8 and maxPercent (8
                // - 2) * 100 / 8 = 75 by integer division; a total of 0 leaves maxPercent
                // unchanged.
                maxPercent = ((total - remaining) * 100 / total);
            }
            // The shown value never passes maxPercent: it is clamped here and raised by one after
            // each report. It therefore climbs one step per tick, reaching 75 after about 37.5 s
            // at 500 ms, and then holds there.
            currentPercent = currentPercent <= maxPercent ? currentPercent : maxPercent;
            LogUtil.i("updateScanPercent,mCurrentPercent:" + currentPercent + "  mMaxPercent:" + maxPercent);
            if (listener != null)
                listener.onScanPercent(currentPercent, scanStu.diagEntrys);

            // Step faster once the maximum has reached 100.
            int interval = (maxPercent == 100 ? 200 : 500);
            // The tick stops once scanning is cleared elsewhere. Finishing here needs
            // currentPercent to reach 100, which the clamp allows only when maxPercent is 100,
            // stepping every 200 ms.
            if (currentPercent < 100 && isScanning()) {
                handler.sendEmptyMessageDelayed(0, interval);
                currentPercent++;
            } else if (currentPercent >= 100) {
                // Scan ended.
                scanning = false;
                // Stop fast status polling.
                handler.removeMessages(2);
                // Resume slow status polling.
                handler.sendEmptyMessageDelayed(3, 10000);
                // Get Diagnose End results.
                requestEndResultsByImei();
            }
        }
    }

    public GetScanEndResultsRequest.ScanEndResultsBean getEndResults() {
        return endResults;
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * Request scanning result.
     */
    public void scheduleEndResults() {
        // Posts message 1 instead of calling directly, so the fetch runs from the handler's loop;
        // nothing happens without a bound car or during a scan.
        if(PreferenceStore.isCarBound() && !isScanning()){
            // Get Car Diagnose Result.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Start polling the scan status.
     */
    public void startStatusPolling() {
        // Marks polling as registered for network changes and replaces any pending slow poll with
        // an immediate one, which then repeats every 60 s.
        if(PreferenceStore.isCarBound() && !isScanning()){
            registered = true;
            handler.removeMessages(3);
            handler.sendEmptyMessage(3);
        }

    }

    /**
     * stop all network transactions.
     */
    public void stopAll() {
        // Clearing registered stops network changes from restarting slow polling; stop is then
        // called on each of the three request objects.
        registered = false;
        // Stop the status polling.
        handler.removeMessages(3);

        endResultsRequest.stop();
        scanStuRequest.stop();
        startScanRequest.stop();
    }

    /**
     * Clears all state.
     */
    public void reset(){
        // Clears the tracked state, cancels the progress tick and both poll codes, and drops the
        // listener, so nothing is reported until registerListener runs again.
        handler.removeMessages(3);
        handler.removeMessages(2);
        handler.removeMessages(0);
        listener = null;
        endResults = null;
        scanStu = null;
        registered = false;
        scanning = false;
        currentPercent = 0;
        maxPercent = 0;
    }

    /**
     * Polling and ticks are cleared before the new scan is requested. Scan mode starts only on a
     * successful reply to startScanCallback, and a failed reply leaves polling stopped.
     */
    public void startDiagnosis(){
        LogUtil.i("startDiagnosis");
        // Start a new diagnose entry.
        handler.removeMessages(3);
        handler.removeMessages(2);
        handler.removeMessages(0);
        startScanRequest.startRequest(startScanCallback, PreferenceStore.getLoginStatus().getImei());
    }


    /**
     * network connect or disconnect.
     */
    public void onNetworkStateChanged(){
        // Reads connectivity at the moment of the call, so it can be called on any network change.
        updateNetworkScan(NetStateReceiver.isNetworkAvailable());
    }
}

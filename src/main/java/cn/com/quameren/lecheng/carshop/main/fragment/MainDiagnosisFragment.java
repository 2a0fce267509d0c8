/*
 * Home-page card that shows the car's diagnosis state and switches between a scan view with a
 * progress bar and a result view. onResume registers scanListener with the shared
 * DiagnosisManager, starts status polling, draws the view for the manager's current scanning state
 * and, when idle, asks for end results. onPause stops the manager's work and clears its listeners.
 * showScanView records the state in scanning, and updateDiagnosisInfo will not redraw results
 * while that flag is true. The result view uses one of three colour schemes: gray for no data,
 * green for no errors and orange when errors exist.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.diagnosis.DiagnosisListener;
import cn.com.quameren.lecheng.carshop.diagnosis.DiagnosisManager;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.ScanEndResultsBean;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment2;
import cn.com.quameren.util.DensityUtil;
import cn.com.quameren.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainDiagnosisFragment extends BaseFragment2 {

    Context context;
    private TextView titleView, lastTimeView, statusView;
    private View iconBackground, leftBar, rightBar;
    private RelativeLayout statusBackground, resultLayout;
    /**
     * One shared manager; listener registration on it follows this fragment's onResume and
     * onPause.
     */
    DiagnosisManager diagnosisManager = DiagnosisManager.getInstance();
    /**
     * Result drawn by updateDiagnosisInfo whenever the result view is shown; null gives the
     * default gray card.
     */
    protected ScanEndResultsBean scanEndResult;
    TextView percentView;
    TextView detailView;
    ProgressBar progressBar;
    /**
     * Scan progress shown in the bar; it is reset to 0 each time the result view returns.
     */
    int progress = 0;
    /**
     * Mirrors the last argument passed to showScanView.
     */
    boolean scanning;
    /**
     * Created together with the fragment, registered on each resume and removed by clearListener
     * on each pause.
     */
    DiagnosisListener scanListener = new DiagnosisScanCallback(this);
    /**
     * Built on the first showDialog call and reused after that.
     */
    Dialog dialog;

    // 供回调类调用的入口
    static void showDialog(MainDiagnosisFragment fragment, String content) {
        fragment.showDialog(content);
    }

    static void showScanView(MainDiagnosisFragment fragment, boolean hadStart) {
        fragment.showScanView(hadStart);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_diagnosis_layout;
    }

    void showDialog(String content) {
        // The dialog is built once: full-screen style, no title, not cancelable so back presses
        // and outside touches do not close it, and 300dp wide converted to pixels for the screen
        // density.
        if (dialog == null) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.network_warn_dialog, null);
            dialog = new Dialog(context, R.style.Dialog_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setContentView(dialogView);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = DensityUtil.dpToPx(context, 300.0F);
            dialog.getWindow().setAttributes(layoutParams);
        }
        // While the dialog is visible, another call changes nothing and the first message stays;
        // otherwise the text and a new RetryClickListener are set before it is shown.
        if (!dialog.isShowing()) {
            TextView information = (TextView) dialog.getWindow().findViewById(R.id.dialog_information_tv);
            Button dialogBtn = (Button) dialog.getWindow().findViewById(R.id.connect_car);
            information.setText(content);
            dialogBtn.setOnClickListener(new RetryClickListener(this));
            dialog.show();
        }
    }

    /**
     * Binds all views and draws the default gray card. Logged-in users with a stored IMEI get the
     * no-detection title and a last-time line; everyone else gets the personality-set title, and
     * the last-time text keeps its layout value.
     */
    private void initViews(View view) {
        // The whole card is clickable through DiagnosisClickListener.
        view.setOnClickListener(new DiagnosisClickListener(this));
        resultLayout = (RelativeLayout) view.findViewById(R.id.layout_car_diagnosis_status);
        statusBackground = (RelativeLayout) view.findViewById(R.id.rl_diagnosis_background);
        titleView = (TextView) view.findViewById(R.id.tv_diagnosis_title);
        lastTimeView = (TextView) view.findViewById(R.id.tv_diagnosis_last_time);
        statusView = (TextView) view.findViewById(R.id.tv_car_diagnosis_status);
        iconBackground = view.findViewById(R.id.iv_diagnosis_smil_back);
        leftBar = view.findViewById(R.id.view_left_bar);
        rightBar = view.findViewById(R.id.view_right_bar);
        percentView = (TextView) view.findViewById(R.id.iv_diagnosis_smile);
        detailView = (TextView) view.findViewById(R.id.tv_diagnosis_detail);
        progressBar = (ProgressBar) view.findViewById(R.id.load_progress);
        if (PreferenceStore.isLogin(getActivity()) && PreferenceStore.hasImei()) {
            lastTimeView.setText(getString(R.string.diagnosis_last_time) + "\u65e0");
            titleView.setText(getString(R.string.car_no_detection));
        } else {
            titleView.setText(getString(R.string.ehuzhu_personality_set));
        }
        statusView.setText(getString(R.string.respect_analysis));
        statusBackground.setBackgroundResource(R.drawable.diagnosis_status_respect_ready);
        titleView.setTextColor(getResources().getColor(R.color.diagnosis_gray));
        iconBackground.setBackgroundResource(R.drawable.diagnosis_smile);
        leftBar.setBackgroundColor(getResources().getColor(R.color.diagnosis_gray));
        rightBar.setBackgroundColor(getResources().getColor(R.color.diagnosis_gray));
    }

    /**
     * Draws the result view from a scan result. It returns at once while scanning, so a late
     * result cannot overwrite the scan view. A null result falls back to the same defaults as
     * initViews.
     */
    private void updateDiagnosisInfo(final ScanEndResultsBean scanEndResultsBean) {
        LogUtil.logMessage("addDataToDiagnosis");
        if (scanning) {
            return;
        }
        if (scanEndResultsBean != null) {
            if (TextUtils.isEmpty(scanEndResultsBean.getLastTime())) {
                lastTimeView.setText(getString(R.string.diagnosis_last_time) + "\u65e0");
            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd     HH:mm");
                String time = TextUtils.isEmpty(scanEndResultsBean.getLastTime()) ? "0" : scanEndResultsBean.getLastTime();
                // lastTime is read as epoch milliseconds; a non-numeric value makes Long.parseLong
                // throw NumberFormatException.
                lastTimeView.setText(getString(R.string.diagnosis_last_time) + format.format(new Date(Long.parseLong(time))));
            }
            // Three states: never diagnosed is drawn gray, zero errors green, and any errors
            // orange.
            if (!scanEndResultsBean.hasDiaged()) {
                LogUtil.logMessage("!bean.hasDiaged()");
                statusView.setText(getString(R.string.respect_analysis));
                statusBackground.setBackgroundResource(R.drawable.diagnosis_status_respect_ready);
                titleView.setText(getString(R.string.car_no_detection));
                titleView.setTextColor(getResources().getColor(R.color.diagnosis_gray));
                iconBackground.setBackgroundResource(R.drawable.diagnosis_smile);
                leftBar.setBackgroundColor(getResources().getColor(R.color.diagnosis_gray));
                rightBar.setBackgroundColor(getResources().getColor(R.color.diagnosis_gray));
            } else if (scanEndResultsBean.getErrorCount() == 0) {
                LogUtil.logMessage("bean.getErrorCount() == 0");
                statusView.setText(getString(R.string.car_health));
                statusBackground.setBackgroundResource(R.drawable.diagnosis_status_excellent_ready);
                titleView.setText(getString(R.string.car_no_dangers));
                iconBackground.setBackgroundResource(R.drawable.diagnosis_now);
                titleView.setTextColor(getResources().getColor(R.color.diagnosis_green));
                leftBar.setBackgroundColor(getResources().getColor(R.color.diagnosis_green));
                rightBar.setBackgroundColor(getResources().getColor(R.color.diagnosis_green));
            } else {
                LogUtil.logMessage("bean.getErrorCount() > 0");
                statusView.setText(getString(R.string.car_freehand));
                statusBackground.setBackgroundResource(R.drawable.diagnosis_status_slightly_ready);
                // The number in the title comes from riskList's size, e.g. three entries fill the
                // placeholder with 3; getErrorCount only selects this branch.
                String text = String.format(getString(R.string.car_have_danger), Integer.valueOf(scanEndResultsBean.riskList.size()));
                titleView.setText(text);
                iconBackground.setBackgroundResource(R.drawable.diagnosis_slightly_smile);
                titleView.setTextColor(getResources().getColor(R.color.diagnosis_orange));
                leftBar.setBackgroundColor(getResources().getColor(R.color.diagnosis_orange));
                rightBar.setBackgroundColor(getResources().getColor(R.color.diagnosis_orange));
            }
        } else {
            if (PreferenceStore.isLogin(getActivity()) && PreferenceStore.hasImei()) {
                lastTimeView.setText(getString(R.string.diagnosis_last_time) + "\u65e0");
                titleView.setText(getString(R.string.car_no_detection));
            } else {
                titleView.setText(getString(R.string.ehuzhu_personality_set));
            }
            statusView.setText(getString(R.string.respect_analysis));
            statusBackground.setBackgroundResource(R.drawable.diagnosis_status_respect_ready);
            titleView.setTextColor(getResources().getColor(R.color.diagnosis_gray));
            iconBackground.setBackgroundResource(R.drawable.diagnosis_smile);
            leftBar.setBackgroundColor(getResources().getColor(R.color.diagnosis_gray));
            rightBar.setBackgroundColor(getResources().getColor(R.color.diagnosis_gray));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // context is first set here, so showDialog must not run before the activity is created.
        context = getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes onResume: stops the manager's work and removes the registered listener.
        diagnosisManager.stopAll();
        diagnosisManager.clearListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered before polling starts, so updates from the poll have a
        // receiver.
        diagnosisManager.registerListener(scanListener);
        diagnosisManager.startStatusPolling();
        // Redraws for the manager's actual state, since a scan may have started or ended while the
        // fragment was paused.
        showScanView(diagnosisManager.isScanning());
        if (!diagnosisManager.isScanning()) {
            // End results are requested only when idle, because the result view is hidden during a
            // scan.
            diagnosisManager.scheduleEndResults();
        }
    }

    void showScanView(boolean hadStart) {
        LogUtil.logMessage("showScanView:" + hadStart);
        // Set before the branch so that updateDiagnosisInfo, called at the end of the idle branch,
        // sees scanning as false and is not skipped.
        this.scanning = hadStart;
        if (hadStart) {
            lastTimeView.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
            iconBackground.setVisibility(View.GONE);
            percentView.setVisibility(View.VISIBLE);
            detailView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            statusView.setText(getString(R.string.car_lockup_detection));
            statusBackground.setBackgroundResource(R.drawable.diagnosis_status_rich_ready);
        } else {
            lastTimeView.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.VISIBLE);
            iconBackground.setVisibility(View.VISIBLE);
            percentView.setVisibility(View.GONE);
            detailView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            // The bar and the percent text are reset so the next scan starts from 0%.
            progress = 0;
            progressBar.setProgress(progress);
            percentView.setText("0%");
            updateDiagnosisInfo(scanEndResult);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here, before onResume first calls showScanView with them.
        initViews(view);
    }
}

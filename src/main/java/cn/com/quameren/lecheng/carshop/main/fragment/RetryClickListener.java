/*
 * Click handler that dismisses the fragment's dialog, loads the end results from its diagnosis
 * manager into scanEndResult, and hides the scan view.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final MainDiagnosisFragment fragment;

    RetryClickListener(MainDiagnosisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.dialog.dismiss();
        this.fragment.scanEndResult = this.fragment.diagnosisManager.getEndResults();
        MainDiagnosisFragment.showScanView(this.fragment, false);
    }
}

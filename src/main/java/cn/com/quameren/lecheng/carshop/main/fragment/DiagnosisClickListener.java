/*
 * Click handler that opens DiagnosisMainActivity from the MainDiagnosisFragment's activity when
 * PreferenceStore reports a bound car.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.carshop.diagnosis.DiagnosisMainActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

class DiagnosisClickListener implements View.OnClickListener {
    final MainDiagnosisFragment fragment;

    DiagnosisClickListener(MainDiagnosisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Without a bound car, the host activity is cast to BaseActivity and asked to check the
        // login status, so the host must be a BaseActivity.
        if (PreferenceStore.isCarBound()) {
            Intent intent = new Intent(this.fragment.getActivity(),
                    DiagnosisMainActivity.class);
            this.fragment.getActivity().startActivity(intent);
        } else {
            ((BaseActivity) this.fragment.getActivity()).checkLoginStatus();
        }
    }
}

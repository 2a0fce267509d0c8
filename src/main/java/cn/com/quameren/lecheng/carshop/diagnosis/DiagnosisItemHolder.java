package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.View;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetCodeInfoRequest;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest;

/**
 * Caches the views of the child row under a fault code: the fault's description and the cause
 * from the code info.
 */
class DiagnosisItemHolder {
    final DiagnosisDetailActivity activity;
    TextView descText;
    TextView reasonText;

    DiagnosisItemHolder(final DiagnosisDetailActivity activity, View view) {
        this.activity = activity;
        // findViewById returns null if the row layout lacks these ids; bind would then throw on
        // the first setText.
        descText = (TextView) view.findViewById(R.id.error_desp);
        reasonText = (TextView) view.findViewById(R.id.reason);
    }

    /**
     * codeInfo is null while the code has not been looked up; the cause then stays empty.
     */
    void bind(GetScanEndResultsRequest.ScanItems item, GetCodeInfoRequest.CodeInfoBean codeInfo) {
        // item must not be null. A null desc shows as empty text.
        descText.setText(item.desc);
        reasonText.setText(codeInfo == null ? "" : codeInfo.reason);
    }
}

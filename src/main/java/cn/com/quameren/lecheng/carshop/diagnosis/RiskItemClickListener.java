/*
 * Opens DiagnosisDetailActivity for a tapped row of the risk list and sends the matching entry
 * under the extra key item.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RiskItemClickListener implements AdapterView.OnItemClickListener {
    final DiagnosisMainActivity activity;

    RiskItemClickListener(DiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Nothing opens without a scan result or risk list, or when the position is not below the
        // list's size.
        if(activity.scanResult != null && activity.scanResult.riskList != null && activity.scanResult.riskList.size()>position)
            activity.startActivity(new Intent(activity.context,
                    DiagnosisDetailActivity.class).putExtra("item", activity.scanResult.riskList.get(position)));

    }

}

/*
 * Opens DiagnosisDetailActivity for a tapped row of the fine list and passes the matching entry
 * from the activity's scan result under the key item.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FineItemClickListener implements AdapterView.OnItemClickListener {
    final DiagnosisMainActivity activity;

    FineItemClickListener(DiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Taps are ignored when there is no scan result or fine list, or when the position is past
        // its end, so a stale row position opens nothing.
        if(activity.scanResult != null && activity.scanResult.fineList != null && activity.scanResult.fineList.size()>position){
            activity. startActivity(new Intent(activity.context,
                    DiagnosisDetailActivity.class)
                    .putExtra("item", activity.scanResult.fineList.get(position)));}

    }

}

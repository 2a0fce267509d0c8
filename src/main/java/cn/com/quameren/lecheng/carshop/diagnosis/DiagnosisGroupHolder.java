/*
 * Holds the device icon, status icon and code text of one group row in the detail list, and fills
 * them from a scan entry.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest;

class DiagnosisGroupHolder {
    final DiagnosisDetailActivity activity;
    ImageView deviceIcon;
    ImageView statusIcon;
    TextView codeText;

    DiagnosisGroupHolder(final DiagnosisDetailActivity activity, View view) {
        this.activity = activity;
        codeText = (TextView) view.findViewById(R.id.text_code);
        deviceIcon = (ImageView) view.findViewById(R.id.image_device_icon);
        statusIcon = (ImageView) view.findViewById(R.id.image_code_status);
    }


    void bind(final GetScanEndResultsRequest.DiagEntrys diagEntry, int position) {
        deviceIcon.setImageDrawable(DeviceIcons.getDeviceIcon(activity.context,
                                                              diagEntry.deviceId));
        // The code shown comes from the entry's item at the given position, after a fixed label
        // prefix; the status icon is looked up but left untouched here.
        codeText.setText("故障码  " + diagEntry.items.get(position).code);
    }
}

/*
 * Supplies the marker info window from R.layout.map_marker_info_window_customized. It fills the
 * time, location, reason, score and money views from the activity's package-private fields, which
 * onCreate reads from intent extras. Both callbacks build identical views and ignore the marker
 * argument, so any marker shows this one violation.
 */
package cn.com.quameren.lecheng.carshop.bossbox;

import android.view.View;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

class MarkerInfoAdapter implements AMap.InfoWindowAdapter {
    final PeccancyDetailActivity activity;

    MarkerInfoAdapter(PeccancyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoContents(Marker arg0) {
        // A new view is inflated on each call, with no parent. A missing intent extra leaves its
        // field null, and TextView shows null text as empty.
        View infoContent = activity.getLayoutInflater().inflate(
                R.layout.map_marker_info_window_customized, null);
        ((TextView) infoContent.findViewById(R.id.time))
                .setText(activity.time);
        ((TextView) infoContent.findViewById(R.id.location))
                .setText(activity.location);
        ((TextView) infoContent.findViewById(R.id.reason))
                .setText(activity.reason);
        ((TextView) infoContent.findViewById(R.id.score))
                .setText(activity.score);
        ((TextView) infoContent.findViewById(R.id.money))
                .setText(activity.money);
        return infoContent;
    }

    @Override
    public View getInfoWindow(Marker arg0) {
        // Builds the same view as getInfoContents, so whichever of the two the map uses, the
        // displayed content is identical.
        View infoWindow = activity.getLayoutInflater().inflate(
                R.layout.map_marker_info_window_customized, null);
        ((TextView) infoWindow.findViewById(R.id.time))
                .setText(activity.time);
        ((TextView) infoWindow.findViewById(R.id.location))
                .setText(activity.location);
        ((TextView) infoWindow.findViewById(R.id.reason))
                .setText(activity.reason);
        ((TextView) infoWindow.findViewById(R.id.score))
                .setText(activity.score);
        ((TextView) infoWindow.findViewById(R.id.money))
                .setText(activity.money);

        return infoWindow;
    }
}

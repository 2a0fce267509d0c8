/*
 * Keeps the add-fence preview in step with map panning; the activity registers it only while the
 * add-fence form is shown.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

class CameraChangeListener implements AMap.OnCameraChangeListener {
    final ElectricFenceActivity activity;

    CameraChangeListener(ElectricFenceActivity activity) {
        this.activity = activity;
    }

    /**
     * While the camera moves, the old preview circle is removed so that it does not stay at a
     * stale centre.
     */
    @Override
    public void onCameraChange(CameraPosition arg) {
        if (activity.previewCircle != null) {
            activity.previewCircle.remove();
        }
    }

    /**
     * Once movement stops, the new centre is reverse-geocoded into the form's address field and a
     * fresh preview circle is drawn there.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition arg) {
        LatLng target = activity.map.getCameraPosition().target;
        activity.addFenceFragment.reverseGeocode(target);
        activity.showPreviewCircle();
    }
}

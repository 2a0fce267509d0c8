/*
 * Copies the map camera's zoom level into the activity's zoomScale field whenever the camera
 * moves.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;

/**
* @ProjectName:CarShop
* @PackageName:cn.com.quameren.lecheng.carshop.personalspace
* @ClassName:CameraZoomListener
*
*/
class CameraZoomListener implements AMap.OnCameraChangeListener {
    final TrackActivity activity;

    CameraZoomListener(TrackActivity trackactivity) {
        activity = trackactivity;
    }

    public void onCameraChange(CameraPosition cameraposition) {
        // Runs on each camera change, not only when the change finishes, so zoomScale follows the
        // zoom while a gesture is still going on.
        activity.zoomScale = cameraposition.zoom;
    }

    public void onCameraChangeFinish(CameraPosition cameraposition) {
    }
}

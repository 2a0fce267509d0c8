/*
 * Picks a map marker bitmap by type: 0 gives the large car icon, 3 the thumbtack, and 1 or 2 a
 * numbered blue or orange icon looked up by name at runtime. Any name lookup that fails falls back
 * to the car icon.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;

public class FenceMarkerIcons {

    /**
     * Resolved once from the application context, which must exist before this class is first
     * used.
     */
    private static final String packageName = MainApplication.appContext.getPackageName();

    public static BitmapDescriptor createMarkerIcon(int type, int id) {
        BitmapDescriptor sMarker = null;
        StringBuffer resName = new StringBuffer();
        switch (type) {
            case 0:
                sMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_car_big);
                break;
            case 1:
                // The number is one-based: id 0 builds the name "<package>:drawable/ic_blue1", and
                // the orange case follows the same pattern.
                resName.append(packageName).append(":drawable/").append("ic_blue").append(id + 1);
                break;
            case 2:
                resName.append(packageName).append(":drawable/").append("ic_orange").append(id + 1);
                break;
            case 3:
                sMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_thumbtack);
                break;
        }

        if (sMarker == null) {
            int icon = MainApplication.appContext.getResources().getIdentifier(resName.toString(), null, null);
            // getIdentifier returns 0 when no drawable has that name, so a missing numbered icon
            // (for example a large id) falls back to the car icon.
            if (icon > 0) {
                sMarker = BitmapDescriptorFactory.fromResource(icon);
            } else {
                sMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_car_big);
            }
        }

        return sMarker;
    }

}

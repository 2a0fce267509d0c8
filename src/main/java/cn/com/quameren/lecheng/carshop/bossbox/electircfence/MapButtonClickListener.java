/*
 * Handles the map's zoom and locate buttons and the title help icon for ElectricFenceActivity.
 * Camera changes go through moveCamera, so the locate button's enabled state follows what the map
 * shows.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.message.center.NormalWebActivity;

import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;

class MapButtonClickListener implements View.OnClickListener {
    final ElectricFenceActivity activity;

    MapButtonClickListener(ElectricFenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CameraUpdate update = null;
        switch (v.getId()) {
            // Zooming passes type 2, which leaves the locate button as it is.
            case R.id.map_button_zoom_in:
                update = CameraUpdateFactory.zoomIn();
                activity.moveCamera(update, 2);
                break;
            case R.id.map_button_zoom_out:
                update = CameraUpdateFactory.zoomOut();
                activity.moveCamera(update, 2);
                break;
            // With no car marker yet, update stays null, so moveCamera moves nothing and only the
            // button is disabled.
            case R.id.map_button_locate:
                if (activity.carMarker != null) {
                    update = CameraUpdateFactory.changeLatLng(activity.carMarker.getPosition());
                }
                activity.moveCamera(update, 0);
                activity.locateButton.setEnabled(false);
                break;
            case R.id.fence_title_right_icon:
                // Opens the help page in NormalWebActivity, passing the help title under
                // "EXTRA_TITLE".
                Intent intent = new Intent(activity.context, NormalWebActivity.class);
                intent.putExtra("EXTRA_TITLE",
                        activity.getString(R.string.fence_help));
                activity.startActivity(intent);
                break;
        }
    }
}

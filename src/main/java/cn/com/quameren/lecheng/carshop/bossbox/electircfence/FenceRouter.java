/*
 * Backs the add/edit fence form. It reads the name, radius, address and the enter/exit checkboxes,
 * encodes them and calls the hosting FenceCallback, which creates a fence when fenceId is empty
 * and modifies one otherwise. Asynchronous reverse geocoding fills the address field. Radius picks
 * arrive as RadiusEvent objects on the default EventBus, which is registered in onViewCreated and
 * unregistered in onDestroy.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.GetFenceListRequest.FenceItem;
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment2;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

public class FenceRouter extends BaseFragment2 {
    FenceCallback callback;
    TextView addressView;
    TextView radiusView;
    EditText nameEdit;
    CheckBox enterCheckBox;
    CheckBox exitCheckBox;
    View.OnClickListener clickListener = new AddFenceClickListener(this);
    String fenceId;


    final void submit() {
        String name = nameEdit.getText().toString();
        String radius = radiusView.getText().toString();
        String place = addressView.getText().toString();
        boolean enter = enterCheckBox.isChecked();
        boolean exit = exitCheckBox.isChecked();
        // Reminder code: enter and exit give "2", enter only "1", exit only "0", and neither stays
        // "-1"; bindFence decodes the same values.
        String remindType = "-1";
        if (enter) {
            if (exit) {
                remindType = "2";
            } else {
                remindType = "1";
            }
        } else if (exit) {
            remindType = "0";
        }

        // onSuccess leaves fenceId empty and bindFence sets it, and that choice selects edit or
        // create.
        if (!TextUtils.isEmpty(fenceId)) {
            callback.addPolygonFence(fenceId, name, radius, remindType, place);
        } else {
            callback.addCircleFence(name, radius, remindType, place);
        }
        // Hides the soft keyboard opened for the name field.
        InputMethodManager imm = (InputMethodManager) MainApplication.appContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
    }

    /**
     * Resets the form for a new fence: no id, empty name and address, radius "500", and the enter
     * reminder only.
     */
    public void onSuccess() {
        fenceId = "";
        addressView.setText("");
        radiusView.setText("500");
        nameEdit.setText("");
        enterCheckBox.setChecked(true);
        exitCheckBox.setChecked(false);
    }

    public void setCallback(FenceCallback callback) {
        this.callback = callback;
    }


    /**
     * A null item leaves the form unchanged. A remind value of "2" checks both boxes; "0" checks
     * exit only.
     */
    public void bindFence(FenceItem fenceItem) {
        if (fenceItem != null) {
            fenceId = fenceItem.id;
            addressView.setText(fenceItem.address);
            radiusView.setText(fenceItem.radius);
            nameEdit.setText(fenceItem.name);
            enterCheckBox.setChecked("2".equals(fenceItem.remind) || "1".equals(fenceItem.remind));
            exitCheckBox.setChecked("2".equals(fenceItem.remind) || "0".equals(fenceItem.remind));
        }
    }

    /**
     * Starts an asynchronous lookup within 200 metres of the point, using AMap coordinates.
     * ReverseGeocodeListener writes the result later, so the address can change after this
     * returns.
     */
    public void reverseGeocode(LatLng location) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(new ReverseGeocodeListener(this));
        LatLonPoint point = new LatLonPoint(location.latitude, location.longitude);
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 200, GeocodeSearch.AMAP));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_fence;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * The value must be an integer string; the preview circle is resized before the text shows the
     * new radius.
     */
    public void onEvent(RadiusEvent event) {
        callback.showFenceOnMap(Integer.valueOf(event.value));
        radiusView.setText(event.value);
    }

    /**
     * Views are bound here, so submit, onSuccess, bindFence and setName need the view to exist
     * first.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addressView = (TextView) view.findViewById(R.id.fence_place);
        radiusView = (TextView) view.findViewById(R.id.fence_radius);
        nameEdit = (EditText) view.findViewById(R.id.fence_name);
        enterCheckBox = (CheckBox) view.findViewById(R.id.fence_enter);
        exitCheckBox = (CheckBox) view.findViewById(R.id.fence_exit);
        radiusView.setOnClickListener(clickListener);
        view.findViewById(R.id.fence_submit).setOnClickListener(clickListener);
        view.findViewById(R.id.choose_radius).setOnClickListener(clickListener);
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    public void setName(String fenceName) {
        nameEdit.setText(fenceName);
    }
}

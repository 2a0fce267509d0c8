/*
 * Receives AMap reverse-geocoding results for FenceRouter.reverseGeocode and writes the formatted
 * address into the form's address field.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

class ReverseGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    final FenceRouter fragment;


    ReverseGeocodeListener(FenceRouter fragment) {
        this.fragment = fragment;
    }

    /**
     * The result code is not checked; a null result or a null address leaves the field unchanged.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (regeocodeResult != null) {
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            if (regeocodeAddress != null) {
                fragment.addressView.setText(regeocodeAddress.getFormatAddress());
            }
        }
    }

    /**
     * Only reverse lookups are issued, so forward-geocoding results are ignored.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }
}

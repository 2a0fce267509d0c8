package cn.com.quameren.lecheng.carshop.main.fragment;

import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetSafeInfoRequest.SafeBean;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;

/*获取更新车辆位置信息封装回调接口*/
class MainMapFragment$SafeCallback implements ResultCallback<SafeBean> {
    final MainMapFragment fragment;

    MainMapFragment$SafeCallback(MainMapFragment paramMainFragment) {
        fragment = paramMainFragment;
    }

    public void onCallback(SafeBean result) {
        // Results arriving after the fragment has detached are ignored.
        if (fragment.getActivity() != null) {
            if (result.succeed()) {
                fragment.updateSafeInfo(result);
            } else {
                // On failure the callback falls back to the stored safe info. With nothing stored,
                // the camera is first centered on a fixed point, and then updateSafeInfo(null)
                // moves it again.
                if (PreferenceStore.getSafeInfo() == null) {
                    LatLng position = new LatLng(39.915198, 116.403838);
                    fragment.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14f));
                }
                fragment.updateSafeInfo(PreferenceStore.getSafeInfo());
            }
        }

    }
}

package cn.com.quameren.lecheng.carshop.login.bindguide;

import cn.com.quameren.lecheng.carshop.login.requests.GetPositionRequest;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

/**
 * Handles the position query: on success it shows the position, and on failure it centres the map
 * on a fixed point and shows the server message.
 */
class GPSPositionCheckFragment$3 implements ResultCallback<GetPositionRequest.GetPostionStatusBean>
{
    final GPSPositionCheckFragment fragment;

    GPSPositionCheckFragment$3(GPSPositionCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(final GetPositionRequest.GetPostionStatusBean getPostionStatusBean) {
        // Hides the loading indicator before either branch, so it never stays on screen after a
        // reply.
        fragment.hideLoading();
        if (getPostionStatusBean.succeed()) {
            fragment.showPosition(getPostionStatusBean);
            return;
        }
        // 查询失败时地图移到默认位置
        final LatLng target = new LatLng(39.915198, 116.403838);
        // Zoom 14, with no rotation or tilt, gives a flat north-up view of the fallback point.
        fragment.map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(target).zoom(14.0f).bearing(0.0f).tilt(0.0f).build()));
        ToastUtil.showToast(fragment.context, getPostionStatusBean.getMessage());
    }
}

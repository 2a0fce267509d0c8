/*
 * Shows the vehicle's last reported position on an AMap 2D map and lets the user confirm it as a
 * binding step. On each resume, and on each tap of the refresh button, it shows progress and
 * requests the position for the vehicle id held by SpManager; the callback either draws a car
 * marker with address text or centers the map on a fixed default point and shows the server
 * message. The next button sends the "verifyLocation" bind step for the current user; on success
 * it opens MainActivity and calls setJump on the host. Map lifecycle calls are forwarded directly,
 * except destroy and state saving, which go through a delayed Handler.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.requests.BindStepRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetPositionRequest;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.CalendarManager;
import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.SpManager;
import cn.com.quameren.lecheng.carshop.util.ToastManager;
import cn.com.quameren.lecheng.carshop.util.base.FatherFragment;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

/**
 * GPS位置确认界面，确认后设置绑定步骤并进入主界面
 */
public class GPSPositionCheckFragment extends FatherFragment {

    private static final String TAG = "GPSPositionCheckFragment";

    private ILoginCallback mCallback;
    // 刷新按钮控件
    private ImageButton mRefreshBtn;
    // 当前位置内容控件
    private TextView mLocationText;
    // 地图
    private MapView mMapView;
    // 地图配置类
    private AMap mSecurityMap;

    /**
     * Read from the "isSet" argument; true keeps the skip button hidden.
     */
    private boolean isSet;
    // 获取当前位置的请求
    private GetPositionRequest getPositionRequest = new GetPositionRequest();
    // 获取当前位置的回调
    private ResultCallback<GetPositionRequest.GetPostionStatusBean> mGetPostionCallBack;

    private BindStepRequest bindStepRequest = new BindStepRequest();
    // 设置绑定状态
    private ResultCallback mSetBindStepCallback;

    /**
     * Message codes for mMapViewHandler; in this class only the destroy and save-state codes are
     * posted to it.
     */
    public static final int MAPVIEW_ONCREAT = 0x00;
    public static final int MAPVIEW_ONRESUNE = 0x01;
    public static final int MAPVIEW_ONDESTORY = 0x02;
    public static final int MAPVIEW_ONPAUSE = 0x03;
    public static final int MAPVIEW_ONSAVEINSTANCESTATE = 0x04;

    /**
     * 通过Handler来管理mapview的生命周期
     */
    private Handler mMapViewHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Delayed messages are skipped while mMapView is null, that is, if onCreateView never
            // ran.
            if (GPSPositionCheckFragment.this.mMapView != null) {
                switch (msg.what) {
                    case MAPVIEW_ONRESUNE:
                        mMapView.onResume();
                        break;
                    case MAPVIEW_ONDESTORY:
                        mMapView.onDestroy();
                        break;
                    case MAPVIEW_ONPAUSE:
                        mMapView.onPause();
                        break;
                    case MAPVIEW_ONCREAT:
                        // Bundle-carrying messages hold the state in msg.obj.
                        mMapView.onCreate((Bundle) msg.obj);
                        break;
                    case MAPVIEW_ONSAVEINSTANCESTATE:
                        mMapView.onSaveInstanceState((Bundle) msg.obj);
                        break;
                }
            }
        };
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger.d(TAG, "onAttach");
        // The host activity must implement ILoginCallback, or this cast throws ClassCastException.
        mCallback = (ILoginCallback) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.i(TAG, "onActivityCreated");
        // init builds the request callbacks and setEvent looks up mLocationText, so both are in
        // place before onResume starts the first request.
        init();
        setEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.i(TAG, "onCreateView");
        // super.onCreateView returns the root view, and setLayout puts this screen's layout into
        // mBodyView, where the map view is looked up next.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // 重置BodyView
        super.setLayout(R.layout.login_gps_position_check);
        mMapView = (MapView) mBodyView.findViewById(R.id.login_gps_position_map);
        // The saved state is forwarded to the map view before its map is fetched and configured.
        mMapView.onCreate(savedInstanceState);
        setMapConfig();
        return v;
    }

    private void setMapConfig() {
        mSecurityMap = mMapView.getMap();

        // Map clicks are caught and ignored.
        mSecurityMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng arg0) {
            }
        });

        // 关闭比例尺和缩放控件
        mSecurityMap.getUiSettings().setScaleControlsEnabled(false);
        mSecurityMap.getUiSettings().setZoomControlsEnabled(false);
        // 设置定位按钮未启用
        mSecurityMap.getUiSettings().setMyLocationButtonEnabled(false);

        // 启用拖动手势，关闭缩放手势
        mSecurityMap.getUiSettings().setScrollGesturesEnabled(true);
        // The user can pan but not zoom; zoom is set only by the camera moves, always to 14.
        mSecurityMap.getUiSettings().setZoomGesturesEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any pending destroy message is dropped first, so only one destroy reaches the map view,
        // one second later.
        mMapViewHandler.removeMessages(MAPVIEW_ONDESTORY);
        mMapViewHandler.sendEmptyMessageDelayed(MAPVIEW_ONDESTORY, 1000);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onPause() {
        // Stopping both requests on pause keeps their callbacks from updating the screen after it
        // leaves the foreground.
        mMapView.onPause();
        super.onPause();
        // stop请求，释放所有的资源。
        getPositionRequest.stop();
        bindStepRequest.stop();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
        // The position is fetched again on every resume.
        getMileageRequest(SpManager.getInstance().getVehicleId());
    }

    void getMileageRequest(String vehicleId) {
        // show loading.
        showProgress();
        // Progress is hidden in mGetPostionCallBack whether or not the request succeeds.
        getPositionRequest.startRequest(mGetPostionCallBack, vehicleId);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        android.os.Message msg = new android.os.Message();
        msg.what = MAPVIEW_ONSAVEINSTANCESTATE;
        msg.obj = outState;
        // The state bundle reaches the map view one second later through the handler, not at once.
        mMapViewHandler.sendMessageDelayed(msg, 1000);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers itself with the host on every start so the host's current fragment stays
        // accurate.
        mCallback.setCurrentShowFragment(this);
    }

    private void init() {
        // 标题设置
        mTitle.setText(mContext.getResources().getString(R.string.login_gps_check_title));
        mRightTitle.setVisibility(View.GONE);

        // isSet为true时不显示跳过按钮
        if (getArguments() != null) {
            // Without arguments, the skip button stays GONE from the line above.
            isSet = getArguments().getBoolean("isSet", false);
            if (isSet) {
                // 该情况下不显示，跳过按钮
                mRightTitle.setVisibility(View.GONE);
            } else {
                // 该情况下显示跳过按钮.
                mRightTitle.setVisibility(View.VISIBLE);
            }
        }

        // 回调函数
        mGetPostionCallBack = new ResultCallback<GetPositionRequest.GetPostionStatusBean>() {
            @Override
            public void onCallback(GetPositionRequest.GetPostionStatusBean getPositionBean) {
                // 隐藏进度条
                hideProgress();
                // 正常数据
                if (getPositionBean.succeed()) {
                    // 设置内容
                    setPostionData(getPositionBean);
                } else {
                    // 设置天安门坐标
                    mSecurityMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                            .target(new LatLng(39.915198, 116.403838)).zoom(14).bearing(0).tilt(0).build()));
                    ToastManager.show(mContext, getPositionBean.getMessage());
                }
            }
        };

        mSetBindStepCallback = new ResultCallback<BaseResponse>() {
            @Override
            public void onCallback(BaseResponse obdResponseWrapper) {
                hideProgress();
                if (obdResponseWrapper.succeed()) {
                    ToastManager.show(mContext, "设置绑定成功！");
                    // After MainActivity starts, setJump lets GPSPositionCheckActivity return
                    // result code 20 and finish.
                    getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                    // 添加动画
                    getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                    mCallback.setJump();
                } else {
                    ToastManager.show(mContext, obdResponseWrapper.getMessage());
                }
            }
        };
    }

    private void setPostionData(GetPositionRequest.GetPostionStatusBean position) {
        String locationStr = position.getAddress();
        String dateStr = position.getTime();
        String lat = position.getLat();
        String lng = position.getLng();

        mLocationText.setText(getLocationString(locationStr, dateStr));
        // The address text is set in every case, but the marker and camera move only when both lat
        // and lng are non-empty; these strings go through Double.parseDouble, so they must hold
        // numbers.
        if (lat != null && !lat.equals("") && lng != null && !lng.equals("")) {
            // Clearing first keeps a single car marker after each refresh.
            mSecurityMap.clear();
            mSecurityMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_car))
                    .position((new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)))));
            mSecurityMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng))).zoom(14).bearing(0).tilt(0)
                    .build()));
        }
    }

    private SpannableString getLocationString(String msg, String time) {
        SpannableString msp;
        if (time != null) {
            // For an address of 6 characters the date span runs from index 8 (address plus two
            // spaces) to the end of the string.
            String needStr = msg + "  " + CalendarManager.getDateString(mContext, time);
            msp = new SpannableString(needStr);
            // AbsoluteSizeSpan with true sets the date part to 14 dip; the color span below covers
            // the same range.
            msp.setSpan(new AbsoluteSizeSpan(14, true), (msg + "  ").length(),
                    (msg + "  " + CalendarManager.getDateString(mContext, time)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            msp.setSpan(new ForegroundColorSpan(getResources().getColor(
                    R.color.login_gps_position_description_datecolor)), (msg + "  ").length(),
                    (msg + "  " + CalendarManager.getDateString(mContext, time)).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // With no time the address is shown unstyled.
            msp = new SpannableString(msg);
        }

        return msp;
    }

    private void setEvent() {
        // 刷新按钮
        mRefreshBtn = (ImageButton) mBodyView.findViewById(R.id.login_gps_refresh_button);
        mRefreshBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Refresh goes through the same request path as onResume.
                getMileageRequest(SpManager.getInstance().getVehicleId());
            }
        });
        mLocationText = (TextView) mBodyView.findViewById(R.id.login_gps_position_text);
        Button nextBtn = (Button) mBodyView.findViewById(R.id.login_gps_position_nextbtn);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBindStepRequest();
            }
        });
    }

    void setBindStepRequest() {
        showProgress();
        // Sends the fixed step name "verifyLocation" with the stored user id; the result goes to
        // mSetBindStepCallback.
        bindStepRequest.startRequest(mSetBindStepCallback, SpManager.getInstance().getUserId(), "verifyLocation");
    }
}

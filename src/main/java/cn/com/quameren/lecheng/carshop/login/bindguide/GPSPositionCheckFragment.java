/*
 * Shows the bound vehicle's last reported position on an AMap map and lets the user confirm it to
 * finish binding. onResume and the refresh button fetch the position for the stored vehicle id
 * through positionRequest. PositionCallback then either draws a marker and address via
 * showPosition or falls back to a default camera and a toast. The next button calls onSuccess,
 * which posts a verifyLocation bind step; VerifyCallback then opens MainActivity and notifies the
 * host. MapView lifecycle calls are forwarded from the fragment's own callbacks, with destroy and
 * state saving deferred by one second through GpsPositionHandler.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import cn.com.quameren.lecheng.carshop.login.requests.GetPositionRequest.GetPostionStatusBean;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.util.DateTimeUtil;
import cn.com.quameren.util.LogUtil;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

public class GPSPositionCheckFragment extends BaseTitleFragment
{
  BindGuideHost host;
  private ImageButton refreshButton;
  AMap map;
  MapView mapView;
  private TextView addressView;
  private boolean isSetMode;
  /**
   * Both callbacks are created in initView during onActivityCreated, which runs before onResume
   * issues the first requestPosition.
   */
  private ResultCallback positionCallback;
  private ResultCallback verifyCallback;
  private GetPositionRequest positionRequest = new GetPositionRequest();
  private BindStepRequest bindStepRequest = new BindStepRequest();

  /**
   * Carries delayed MapView calls. It holds this fragment, so queued messages can still reach the
   * map view after onDestroy returns.
   */
  private Handler handler = new GpsPositionHandler(this);

  /**
   * Appends the relative time two spaces after the address and styles only that tail at 14dp in
   * the check colour. For example, address "A" gives a span from index 3 to the end. With a null
   * time the bare address is returned unstyled.
   */
  private SpannableString buildAddressText(String address, String time)
  {
    SpannableString text;
    if (time != null) {
      text = new SpannableString(address + "  " + DateTimeUtil.getRelativeTime(this.context, time));

      text.setSpan(new AbsoluteSizeSpan(14, true), (address + "  ").length(), (address + "  " + DateTimeUtil.getRelativeTime(this.context, time)).length(), 33);

      text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gps_position_check_fragment)), (address + "  ").length(), (address + "  " + DateTimeUtil.getRelativeTime(this.context, time)).length(), 33);
    }
    else
    {
      text = new SpannableString(address);
    }
    return text;
  }

  /**
   * The address text is always set. The marker and camera change only when both lat and lng are
   * non-empty, and earlier markers are cleared first. Non-numeric coordinates make parseDouble
   * throw NumberFormatException.
   */
  void showPosition(GetPostionStatusBean bean)
  {
    String address = bean.getAddress();
    String time = bean.getTime();
    String lat = bean.getLat();
    String lng = bean.getLng();

    this.addressView.setText(buildAddressText(address, time));
    if ((lat != null) && (!lat.equals("")) && (lng != null) && (!lng.equals("")))
    {
      this.map.clear();
      MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_car)).position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));

      this.map.addMarker(markerOption);

      this.map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng))).zoom(14.0F).bearing(0.0F).tilt(0.0F).build()));
    }
  }

  /**
   * Must run after mapView is found and created in onCreateView. It turns off the scale, zoom and
   * location controls and pinch zoom, but keeps panning enabled.
   */
  private void initMap()
  {
    this.map = this.mapView.getMap();
    this.map.setOnMapClickListener(new MapClickListener(this));

    this.map.getUiSettings().setScaleControlsEnabled(false);
    this.map.getUiSettings().setZoomControlsEnabled(false);

    this.map.getUiSettings().setMyLocationButtonEnabled(false);

    this.map.getUiSettings().setScrollGesturesEnabled(true);
    this.map.getUiSettings().setZoomGesturesEnabled(false);
  }

  /**
   * The right text is hidden first (8 is GONE, 0 is VISIBLE). If arguments exist, it is shown
   * again only when the isSet flag is false; without arguments it stays hidden.
   */
  private void initView()
  {
    this.titleText.setText(this.context.getResources().getString(R.string.login_gps_check_title));

    this.rightTextView.setVisibility(8);

    if (getArguments() != null) {
      this.isSetMode = getArguments().getBoolean("isSet", false);
      if (this.isSetMode)
        this.rightTextView.setVisibility(8);
      else {
        this.rightTextView.setVisibility(0);
      }
    }
    this.positionCallback = new PositionCallback(this);

    this.verifyCallback = new VerifyCallback(this);
  }

  /**
   * Wires refresh to reload the position and the next button to onSuccess. Relies on
   * contentContainer already holding the layout set in onCreateView.
   */
  private void bindViews()
  {
    this.refreshButton = ((ImageButton)this.contentContainer.findViewById(R.id.login_gps_refresh_button));
    this.refreshButton.setOnClickListener(new VehicleRefreshClickListener(this));

    this.addressView = ((TextView)this.contentContainer.findViewById(R.id.login_gps_position_text));

    Button okButton = (Button)this.contentContainer.findViewById(R.id.login_gps_position_nextbtn);
    okButton.setOnClickListener(new LocateClickListener(this));
  }

  /**
   * Confirms the location step by posting a verifyLocation bind step for the stored user id. The
   * loading view stays up until VerifyCallback hides it.
   */
  void onSuccess()
  {
    showLoading();
    bindStepRequest.startRequest(verifyCallback, PreferenceStore.getLoginStatus().getUserId(), "verifyLocation");
  }

  /**
   * PositionCallback hides the loading view on both success and failure.
   */
  void requestPosition(String vehicleId)
  {
    showLoading();
    positionRequest.startRequest(positionCallback, vehicleId);
  }

  public void onActivityCreated(Bundle bundle)
  {
    super.onActivityCreated(bundle);
    LogUtil.debug("GPSPositionCheckFragment", "onActivityCreated");

    // Views exist from onCreateView by now, so initView and bindViews can look them up.
    initView();
    bindViews();
  }

  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    LogUtil.info("GPSPositionCheckFragment", "onAttach");
    // Throws ClassCastException if the activity does not implement BindGuideHost.
    this.host = ((BindGuideHost)activity);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    LogUtil.debug("GPSPositionCheckFragment", "onCreateView");
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // The content layout must be set before the map view can be found in contentContainer.
    super.setContentLayout(R.layout.gps_position_check_fragment);

    this.mapView = ((MapView)this.contentContainer.findViewById(R.id.login_gps_position_map));
    // MapView needs onCreate with the saved state before initMap calls getMap.
    this.mapView.onCreate(savedInstanceState);

    initMap();

    return view;
  }

  public void onDestroy()
  {
    super.onDestroy();
    // the map view is destroyed a second later through the handler
    this.handler.removeMessages(2);
    // Earlier queued destroy messages were removed just above, so only this one stays pending.
    this.handler.sendEmptyMessageDelayed(2, 1000L);
  }

  public void onLowMemory()
  {
    super.onLowMemory();
    this.mapView.onLowMemory();
  }

  public void onPause()
  {
    this.mapView.onPause();
    super.onPause();
    // Stops both in-flight requests while paused; onResume starts a fresh position request.
    this.positionRequest.stop();
    this.bindStepRequest.stop();
  }

  public void onResume()
  {
    this.mapView.onResume();
    super.onResume();
    // Reloads the position on every resume, so returning to this screen refreshes the map.
    requestPosition(PreferenceStore.getLoginStatus().getVehicleId());
  }

  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // The state is handed to the map view one second later as message 4; the handler drops it if
    // mapView is null by then.
    Message message = new Message();
    message.what = 4;
    message.obj = outState;
    this.handler.sendMessageDelayed(message, 1000L);
  }

  public void onStart()
  {
    super.onStart();
    // Re-registers this fragment with the host each time it starts.
    this.host.setResultCallback(this);
  }

    /**
     * Hides loading first on every outcome. On failure, existing markers and the address text are
     * left as they were; the camera is re-centred and the server message is toasted.
     */
    static class PositionCallback implements ResultCallback<GetPositionRequest.GetPostionStatusBean>
    {
        final GPSPositionCheckFragment fragment;

        PositionCallback(GPSPositionCheckFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCallback(final GetPositionRequest.GetPostionStatusBean getPostionStatusBean) {
            fragment.hideLoading();
            if (getPostionStatusBean.succeed()) {
                fragment.showPosition(getPostionStatusBean);
                return;
            }
            // 查询失败时地图移到默认位置
            final LatLng target = new LatLng(39.915198, 116.403838);
            fragment.map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(target).zoom(14.0f).bearing(0.0f).tilt(0.0f).build()));
            ToastUtil.showToast(fragment.context, getPostionStatusBean.getMessage());
        }
    }

    /**
     * On success it toasts a fixed message, starts MainActivity with a custom transition and then
     * calls host.onSuccess. On failure it only toasts the returned message. getActivity() is used
     * directly, so the fragment must still be attached when this runs.
     */
    static class VerifyCallback implements ResultCallback {

        final GPSPositionCheckFragment fragment;

        VerifyCallback(GPSPositionCheckFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCallback(BaseResponse baseResponse) {
        	fragment.hideLoading();
            if (baseResponse.succeed()) {
            	ToastUtil.showToast(fragment.context, "设置绑定成功！");
            	Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
            	fragment.getActivity().startActivity(intent);
            	fragment.getActivity().overridePendingTransition(R.anim.car_data_check_fragment, R.anim.car_data_check_fragment_2);
            	fragment.host.onSuccess();
            } else {
            	ToastUtil.showToast(fragment.context, baseResponse.getMessage());
            }
        }
    }
}

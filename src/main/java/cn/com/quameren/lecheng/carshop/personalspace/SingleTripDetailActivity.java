/*
 * Shows one trip's figures and score, then draws its track on a 2D map. onSuccess sets up the
 * views and starts the summary request. Only a successful summary starts the track request, which
 * uses the logged-in vehicle's id and the trip's start and end times, so a failed summary leaves
 * the map blank. showTrip stores the trip, fills the texts, animates the score bar together with
 * the header colour and reveals the share button; a later share reads that stored trip. The
 * MapView receives the activity's create, resume, pause and destroy calls.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.personalspace.request.GetSingleTripRequest;
import cn.com.quameren.lecheng.carshop.personalspace.request.GetSingleTripRequest.SingleTripBean;
import cn.com.quameren.lecheng.carshop.personalspace.request.GetTripTrackRequest;
import cn.com.quameren.lecheng.carshop.personalspace.request.GetTripTrackRequest.SingleTripTrackBean;
import cn.com.quameren.lecheng.carshop.personalspace.request.GetTripTrackRequest.TrackInfoBean;
import cn.com.quameren.lecheng.carshop.personalspace.request.PostShareTripRequest;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleActivity;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.sharelibrary.ShareUtil;
import cn.com.quameren.util.DensityUtil;
import cn.com.quameren.util.LogUtil;
import cn.com.quameren.util.NumberFormatUtil;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

/**
 * One trip: its summary and score over its track on the map. Started with the extra "tripId";
 * the track is fetched for the trip's start and end time once the summary is in.
 */
public class SingleTripDetailActivity extends BaseTitleActivity implements View.OnClickListener {

    Context context20;
    ProgressBar scoreProgressBar;
    /**
     * Integer part of the trip score, or 0 when the score is empty; e.g. "87.6" gives 87. It is
     * the end value of the bar animation and also picks the end colour.
     */
    int currentScore;
    /**
     * Views whose background turns to the score colour.
     */
    View[] animatedViews;

    private String tripId;
    /**
     * Null until the summary arrives, and the share click does nothing while it is null.
     */
    private SingleTripBean trip;
    private TextView nameText;
    private TextView timeText;
    private TextView scoreText;
    private TextView mileageText;
    private TextView fuelText;
    private TextView fuelPer100kmText;
    private TextView avgSpeedText;
    private TextView durationText;
    private MapView mapView;
    private AMap aMap;
    private ShareUtil shareUtil = ShareUtil.getInstance();

    private GetSingleTripRequest tripRequest = new GetSingleTripRequest();
    private GetTripTrackRequest trackRequest = new GetTripTrackRequest();

    /**
     * Hides the loading shown in onSuccess on both outcomes. On success the figures are shown
     * first, then the track is requested with the start and end times of this same answer.
     */
    private ResultCallback<SingleTripBean> tripCallback = new ResultCallback<SingleTripBean>() {
        @Override
        public void onCallback(SingleTripBean bean) {
            hideLoading();
            if (bean.succeed()) {
                showTrip(bean);
                trackRequest.startRequest(trackCallback, PreferenceStore.getLoginStatus().getVehicleId(),
                        bean.startTime, bean.endTime);
            } else {
                ToastUtil.showToast(context, bean.getMessage());
            }
        }
    };

    /**
     * Runs only after a successful summary, and no loading is shown for it. A failure only toasts
     * the server's message and leaves the map without a track.
     */
    private ResultCallback<SingleTripTrackBean> trackCallback = new ResultCallback<SingleTripTrackBean>() {
        @Override
        public void onCallback(SingleTripTrackBean bean) {
            if (bean.succeed()) {
                showTrack(bean.track);
            } else {
                ToastUtil.showToast(context, bean.getMessage());
            }
        }
    };

    @Override
    public void onSuccess() {
        context20 = this;
        inflateContent(R.layout.activity_single_trip_detail);
        setTitle(R.string.trip_detail_title);
        // Sharing is offered once the trip is shown.
        setRightText(R.string.trip_detail_share, false);
        rightText.setOnClickListener(this);

        nameText = (TextView) findViewById(R.id.trip_detail_name);
        timeText = (TextView) findViewById(R.id.trip_detail_time);
        scoreProgressBar = (ProgressBar) findViewById(R.id.trip_detail_score_bar);
        scoreText = (TextView) findViewById(R.id.trip_detail_score);
        mileageText = (TextView) findViewById(R.id.trip_detail_mileage);
        fuelText = (TextView) findViewById(R.id.trip_detail_fuel);
        fuelPer100kmText = (TextView) findViewById(R.id.trip_detail_fuel_per100km);
        avgSpeedText = (TextView) findViewById(R.id.trip_detail_avg_speed);
        durationText = (TextView) findViewById(R.id.trip_detail_duration);
        // titleBar comes from the base class; the colour animation tints both views together.
        animatedViews = new View[] { titleBar, findViewById(R.id.trip_detail_header) };

        mapView = (MapView) findViewById(R.id.trip_detail_map);
        // onCreate is forwarded before getMap so the map is set up first; the null passes no saved
        // state.
        mapView.onCreate(null);
        aMap = mapView.getMap();

        tripId = (String) getExtra("tripId");
        // The loading stays until tripCallback hides it.
        showLoading();
        tripRequest.startRequest(tripCallback, tripId);
    }

    private void showTrip(SingleTripBean bean) {
        trip = bean;
        nameText.setText(bean.title);
        timeText.setText(getString(R.string.trip_detail_time, bean.startTime, bean.endTime));
        // Each figure goes through valueOf, so an absent value shows as 0 rather than an empty
        // slot.
        scoreText.setText(getString(R.string.trip_detail_score, valueOf(bean.score)));
        mileageText.setText(getString(R.string.trip_detail_mileage, valueOf(bean.mileage)));
        fuelText.setText(getString(R.string.trip_detail_fuel, valueOf(bean.fuel)));
        fuelPer100kmText.setText(getString(R.string.trip_detail_fuel_per100km, valueOf(bean.fuelPer100km)));
        avgSpeedText.setText(getString(R.string.trip_detail_avg_speed, valueOf(bean.avgSpeed)));
        durationText.setText(getString(R.string.trip_detail_duration, valueOf(bean.drive_hour), valueOf(bean.drive_min)));
        currentScore = TextUtils.isEmpty(bean.score) ? 0 : (int) Double.parseDouble(bean.score);
        // The animation starts from the values just set, so currentScore must be assigned before
        // this call.
        animateScore();
        rightText.setVisibility(View.VISIBLE);
    }

    /**
     * An empty value shows as 0; numbers keep at most one decimal.
     */
    private static String valueOf(String value) {
        return TextUtils.isEmpty(value) ? "0" : NumberFormatUtil.formatValue(value);
    }

    /**
     * The bar fills up to the score while the header turns green (60 and more) or red.
     */
    private void animateScore() {
        int endColor = getResources().getColor(currentScore >= 60 ? R.color.trip_detail_score_good
                : R.color.trip_detail_score_bad);
        // The bar runs from 0 up to the score; e.g. a score of 87 ends with progress 87.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(scoreProgressBar, "progress", 0, currentScore);
        progressAnimator.addListener(new LayerTypeAnimatorListener(this));
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                getResources().getColor(R.color.trip_detail_header_start), endColor);
        colorAnimator.addUpdateListener(new BackgroundColorUpdater(this, animatedViews));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(progressAnimator, colorAnimator);
        // The set's duration applies to both animators, so the bar and the colour finish together
        // after one second.
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    private void showTrack(ArrayList<TrackInfoBean> track) {
        ArrayList<LatLng> points = new ArrayList<LatLng>();
        // A null track draws nothing. Points whose coordinates fail the check are dropped rather
        // than parsed.
        if (track != null) {
            for (TrackInfoBean point : track) {
                if (NumberFormatUtil.isValidCoordinate(point.lat, point.lng)) {
                    points.add(new LatLng(Double.parseDouble(point.lat), Double.parseDouble(point.lng)));
                }
            }
        }
        // With no usable point nothing is added and the camera is left where it was.
        if (points.isEmpty()) {
            return;
        }
        aMap.addPolyline(new PolylineOptions().width(DensityUtil.dip2px(context, 2f)).addAll(points)
                .color(getResources().getColor(R.color.personal_single_day_map_line)));
        // The start marker goes on the first kept point and the end marker on the last; a single
        // point gets both markers on the same spot.
        aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.car_security_page_start_mark))
                .position(points.get(0)));
        aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.car_security_page_end_mark))
                .position(points.get(points.size() - 1)));
        // Fits the camera to the box around all points with 50 dp of padding. If the map throws,
        // the exception is logged and the track stays drawn under the old camera.
        try {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(NumberFormatUtil.getSouthwest(points),
                    NumberFormatUtil.getNortheast(points)), DensityUtil.dip2px(context, 50f)));
        } catch (AMapException e) {
            LogUtil.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the share button reacts, and only once a trip is loaded. The share text carries the
        // score formatted the same way as the shown one.
        if (v == rightText && trip != null) {
            String text = getString(R.string.trip_detail_share_text, valueOf(trip.score));
            shareUtil.initPlatforms(this, "QQ_APP_ID_PLACEHOLDER", "QQ_APP_KEY_PLACEHOLDER", "WECHAT_APP_ID_PLACEHOLDER", "WECHAT_APP_SECRET_PLACEHOLDER");
            shareUtil.share(text, text, getString(R.string.trip_detail_title), text, "", new UMImage(context, R.drawable.ggt), "");
            // Platforms and content are set first, then the result listener, and only after that
            // is the share opened.
            shareUtil.setCallbackListener(new ShareResultListener(this));
            shareUtil.openShare(this);
        }
    }

    /**
     * Called by ShareResultListener after a share went through; the answer is not used.
     */
    void requestShareSuccess() {
        // Reports the shared trip by the id from the extra, not by the loaded bean.
        new PostShareTripRequest().startRequest(null, tripId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to shareUtil after the base class has seen it.
        shareUtil.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map gets the activity's resume and pause calls in step with it.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Besides destroying the map, this unregisters the share listeners and stops both
        // requests. The track request may still be pending, since it starts only after the summary
        // arrives.
        mapView.onDestroy();
        shareUtil.unregisterListeners();
        tripRequest.stop();
        trackRequest.stop();
    }
}

/*
 * Shows the map cover screen, which has a trip score panel, an avatar, a dealer or buy entry, and
 * buttons for the message center and back. Views are bound in onViewCreated. onResume then fires
 * the last-trip and activities requests, and their callbacks feed applyTripBean and the activity
 * dialog. Preference changes for "count" and "setPeccancyNewShow" are turned into handler messages
 * 200 and 300. Callbacks check getActivity() first, because responses can arrive after the
 * fragment has detached.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.main.activity.MainActivity;
import cn.com.quameren.lecheng.carshop.main.model.MainActivityBean;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetActivitiesRequest;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetLastTripRequest;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetLastTripRequest.TripBean;
import cn.com.quameren.lecheng.carshop.main.view.BackColorWrapper;
import cn.com.quameren.lecheng.carshop.main.view.Main4sTextView;
import cn.com.quameren.lecheng.carshop.main.view.PointProgressBar;
import cn.com.quameren.lecheng.carshop.message.center.request.GetMessageCountRequest.MessageCountItems;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ReminderUtil;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment2;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.LogUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MapCoverFragment extends BaseFragment2
implements SharedPreferences.OnSharedPreferenceChangeListener{

	private CircleImageView avatar;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private Handler messageHandler = new CoverHandler(this);
	private TextView tripTitle;
	private GetLastTripRequest lastTripRequest = new GetLastTripRequest();
	private GetActivitiesRequest activitiesRequest = new GetActivitiesRequest();
	MainActivityBean activityBean = new MainActivityBean();
	RelativeLayout leftPanel;
	RelativeLayout rightPanel;
	PointProgressBar scoreProgress;
	ImageView bottomIcon;
	private Button bottomButton;

	private RelativeLayout profileLayout;
	
	BackColorWrapper leftBackColor;
	BackColorWrapper rightBackColor;
	
	/**
	 * Set only from a successful last-trip response; a failed request leaves the previous id in
	 * place.
	 */
	String tripId;
	
	private RelativeLayout serviceLayout;
	
	Main4sTextView serviceText;
	
	private ImageView backButton;
	
	class TripRequestCallback implements ResultCallback<GetLastTripRequest.TripBean>{

		@Override
		public void onCallback(TripBean result) {
			// A detached fragment has no views or context to update, so the response is dropped.
			if(getActivity() == null)
				return;
			if(result.succeed()){
				tripId = result.tripId;
				applyTripBean(result);
			}else{
				// On failure the cached last trip from PreferenceStore is shown instead, and it
				// may be null, which applyTripBean treats as "no trip".
				applyTripBean(PreferenceStore.getLastTrip());
				ToastUtil.show(getActivity(), result.getMessage());
			}
		}
		
	}
	
	class ActivityRequestCallback implements ResultCallback<MainActivityBean>{

		@Override
		public void onCallback(MainActivityBean result) {
			if(getActivity() == null)
				return;
			
			if(result.succeed()){
				activityBean = result;
				String preveid = PreferenceStore.getActivityId();
				// The dialog shows only for an activity id not seen before. The id is saved before
				// showing, so later resumes returning the same id stay silent.
				if (preveid == null || !preveid.equals(result.id)) {
					//保存id
					PreferenceStore.saveActivityId(result.id);
					if (ReminderUtil.isReminderDue(activity)) {
						((MainActivity) getActivity()).dismissRemindFragment(false);
					}
					onSuccess();
				}
			}else{
				ToastUtil.show(getActivity(), result.getMessage().trim());
			}
		}
		
	}
	
	/**
	 * The bean is passed under the same "activity_dialog" key that is used as the fragment tag.
	 */
	final void onSuccess() {
		ActivityDialogFragment fragment = new ActivityDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("activity_dialog", activityBean);
		fragment.setArguments(bundle);
		fragment.show(getFragmentManager(), "activity_dialog");
	}
	
	/**
	 * Builds each panel background as two layers. The score-coloured drawable sits at the bottom,
	 * and the base (below-60) drawable is drawn over it at full alpha. For example, score 72 picks
	 * the yellow pair and score 85 the green pair, while any score under 60 uses the base pair for
	 * both layers.
	 */
	private void updateBackgroundByScore(int score){
		Drawable downLeftSrc = null; 
		Drawable downRightSrc = null;
		int alpha = 255;
		Drawable downAlphaLeftSrc = getResources().getDrawable(R.drawable.background_track_score_left);
		downAlphaLeftSrc.setAlpha(alpha);
		Drawable downAlphaRightSrc =getResources().getDrawable(R.drawable.background_track_score_right);
		downAlphaRightSrc.setAlpha(alpha);
		
		
		// Thresholds are below 60, 60 to 79, and 80 or more; there is no upper bound, so 150 still
		// takes the green pair.
		if(score < 60){
			downLeftSrc = getResources().getDrawable(R.drawable.background_track_score_left);
			downRightSrc = getResources().getDrawable(R.drawable.background_track_score_right);
		}else{
			if(score >= 60 && score < 80){
				downLeftSrc = getResources().getDrawable(R.drawable.background_track_score_yellow_left);
				downRightSrc = getResources().getDrawable(R.drawable.background_track_score_yellow_right);
			}else{
				downLeftSrc = getResources().getDrawable(R.drawable.background_track_score_green_left);
				downRightSrc = getResources().getDrawable(R.drawable.background_track_score_green_right);
			}
		}
		downLeftSrc.setAlpha(alpha);
		downRightSrc.setAlpha(alpha);
		
		Drawable[] layers = new Drawable[2];
		layers[0] = downLeftSrc;
		layers[1] = downAlphaLeftSrc;
		LayerDrawable twoLayerDrawable = new LayerDrawable(layers);
		leftPanel.setBackgroundDrawable(twoLayerDrawable);

		layers = new Drawable[2];
		layers[0] = downRightSrc;
		layers[1] = downAlphaRightSrc;
		twoLayerDrawable = new LayerDrawable(layers);
		rightPanel.setBackgroundDrawable(twoLayerDrawable);
	}
	
	private void applyTripBean(TripBean bean){
		// New wrappers are made on every call, so the fade animators below always target the
		// current panels.
		leftBackColor = new BackColorWrapper(leftPanel);
		rightBackColor = new BackColorWrapper(rightPanel);
		ObjectAnimator objectAnimator = null;  
		// A null bean or tripId "0" means no trip, and the panel falls back to score 0 with the
		// base background.
		if(bean != null && !"0".equals(bean.tripId)){
			tripTitle.setText(TextUtils.isEmpty(bean.title) ? 
					getActivity().getString(R.string.ask_to_view_details) : bean.title);
			// An empty score counts as 0; a non-numeric score makes Integer.parseInt throw
			// NumberFormatException.
			int score = Integer.parseInt(TextUtils.isEmpty(bean.score) ? "0" : bean.score);
			// Under 60 only the progress bar animates from 0 to the score over one second.
			if(score < 60){
				objectAnimator = ObjectAnimator.ofInt(scoreProgress, 
						"progress", 0, score);
				updateBackgroundByScore(score);
				objectAnimator.setDuration(1000);
				objectAnimator.addListener(new MapCoverProgressAnimListener(this, score));
				objectAnimator.start();
			}else{
				ObjectAnimator objectAnimator1 = ObjectAnimator.ofInt(scoreProgress, 
						"progress", 0, score);
				updateBackgroundByScore(score);
				// ObjectAnimator drives the "backAlpha" property through the wrapper's
				// setBackAlpha setter, raising it from 0 to 255.
				ObjectAnimator objectAnimatorLeft = ObjectAnimator.ofInt(leftBackColor, 
						"backAlpha", 0, 255);
				ObjectAnimator objectAnimatorRight = ObjectAnimator.ofInt(rightBackColor, 
						"backAlpha", 0, 255);
				AnimatorSet fadeSet = new AnimatorSet();
				fadeSet.setDuration(1000);
				// All three animators start together and share the set's one-second duration.
				fadeSet.play(objectAnimatorLeft).with(objectAnimator1).with(objectAnimatorRight);
				fadeSet.addListener(new MapCoverFadeAnimListener(this, score));
				fadeSet.start();
			}
		}else{
			scoreProgress.setProgress(0);
			updateBackgroundByScore(0);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_map_cover;
	}

	@Override
	public void onResume() {
		super.onResume();

		// The trip request needs a vehicle id, so without a vehicle the panel keeps its score-0
		// state.
		if (PreferenceStore.hasVehicle()) {
			lastTripRequest.startRequest(new TripRequestCallback(), 
					PreferenceStore.getInstance().getVehicleId());
		}

		if (PreferenceStore.isLoggedIn(MainApplication.appContext)) {
			loadHead();
		}
		
		// Sent on every resume; the callback's id check stops the dialog from repeating.
		activitiesRequest.startRequest(new ActivityRequestCallback());
		
		// Views are looked up again each resume because login and service state may have changed
		// while the screen was away.
		initService(getView());
	}
	private void initService(View view) {
		LogUtil.log("init 4s");
		serviceLayout = (RelativeLayout) view
				.findViewById(R.id.service_layout);
		serviceText = (Main4sTextView) view
				.findViewById(R.id.service_text);
		if(!"LC".equals("LC")&&!"LC".equals("RY")){
			serviceLayout.setVisibility(View.GONE);
		}else{
			// The dealer entry needs both a login and service availability, and then the stored
			// car-service flag must be the string "true".
			if(PreferenceStore.isLoggedIn(activity)&&PreferenceStore.isServiceAvailable()){
				LogUtil.log("SpManager.getInstance().getCarService():"+PreferenceStore.getInstance().getCarService());
				if (("true").equals(PreferenceStore
						.getInstance().getCarService())) {
					serviceLayout.setVisibility(View.VISIBLE);
					// A positive service state clears the logo level and text; otherwise the
					// stored logo URL and service name are shown.
					if (PreferenceStore.getServiceState(MainApplication.appContext) > 0) {
						serviceText.setLevel(0);
						serviceText.setText("");
					}else{
						serviceText.setLevel(PreferenceStore.getInstance()
								.getServiceLogoUrl());
						serviceText.setText(PreferenceStore
								.getInstance().getServiceName());
					}
					serviceLayout.setOnClickListener(new DealerClickListener(this));
				} else {
					serviceLayout.setVisibility(View.GONE);
				}
			}else{
				if ("LC".equals("LC")) {
					serviceLayout.setVisibility(View.VISIBLE);
					// Level 7 with a buy listener is the entry for users who are not logged in or
					// have no service available.
					serviceText.setLevel(7);
					serviceLayout.setOnClickListener(new BuyClickListener(this));
				} else {
					serviceLayout.setVisibility(View.GONE);
				}
			}
		}
	
		
	}
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
		// Changes are ignored while logged out, and keys other than the two below are ignored too.
		if (PreferenceStore.isLoggedIn(MainApplication.appContext)) {
			if (key.equals("count")) {
				messageHandler.sendEmptyMessage(200);
			} else if (key.equals("setPeccancyNewShow")) {
				messageHandler.sendEmptyMessage(300);
			}
		}
	}
	
	private void initBackButton(View view){
		backButton = (ImageView) view.findViewById(R.id.back_button_map_cover);
		backButton.setOnClickListener(new CoverClickListener(this));
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		initTripViews(view);
		initBottomButton(view);
		initProfile(view);
		initBackButton(view);
		// The preference listener is registered only after all views are bound.
		PreferenceStore.registerListener(this);

	}
	
	private void loadHead() {
		String headurl = PreferenceStore.getInstance().getHead();
		// An empty URL skips loading, so the avatar keeps whatever image it already shows.
		if (!TextUtils.isEmpty(headurl))
			imageLoader.displayImage(headurl, avatar, MainApplication.displayOptions);
	}
	
	private void initTripViews(View view){
		leftPanel = (RelativeLayout) view.findViewById(R.id.left_panel);
		rightPanel = (RelativeLayout) view.findViewById(R.id.right_panel);
		tripTitle = (TextView) view.findViewById(R.id.trip_title);
		scoreProgress = (PointProgressBar) view.findViewById(R.id.score_progress);
		// Starts the panel at the score-0 progress and background, so it looks valid before any
		// trip response arrives.
		scoreProgress.setProgress(0);
		updateBackgroundByScore(0);
		// Only the left panel opens trip details; the right panel gets no click listener here.
		leftPanel.setOnClickListener(new TripDetailClickListener(this));
	}
	
	private void initBottomButton(View view){
		bottomIcon = (ImageView) view.findViewById(R.id.bottom_icon);
		bottomButton = (Button) view.findViewById(R.id.bottom_button);
		MessageCenterClickListener msgCenterClickListener = 
				new MessageCenterClickListener(this);
		bottomButton.setOnClickListener(msgCenterClickListener);
	}
	
	private void initProfile(View view){
		profileLayout = (RelativeLayout) view.findViewById(R.id.profile_layout);
		profileLayout.setOnClickListener(new PersonalSpaceClickListener(this));
		avatar = (CircleImageView) view.findViewById(R.id.avatar);
		// Loaded here regardless of login state; with no stored head URL nothing is displayed.
		loadHead();
	}
	
	public void updateMessageBadge(boolean visiable, List<MessageCountItems> count){
		
		// The flag is wrapped in an Observable and observed on the main thread, so callers on any
		// thread can update the badge safely through CoverVisibilityCallback.
		Observable.just(visiable)
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(new CoverVisibilityCallback(this));
	}
	
}

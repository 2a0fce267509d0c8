/*
 * Shows the trips of one selected day in a sticky-header list, with a month calendar pager above
 * it. onSuccess builds the list and pager and turns the "TIME" extra into selectedDate. It then
 * moves the pager to that month and calls loadTrips to fill the adapter with that day's trips.
 * When calendar paging comes to rest, requestLastTrip fetches the vehicle's last trip and sets the
 * activity result from it. onPause stops both requests.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetLastTripRequest;
import cn.com.quameren.lecheng.carshop.personalspace.calendar.DateSelectedListener;
import cn.com.quameren.lecheng.carshop.personalspace.calendar.MonthChangeListener;
import cn.com.quameren.lecheng.carshop.personalspace.request.GetTripRequest;
import cn.com.quameren.lecheng.carshop.personalspace.request.GetTripRequest.TripInfoBean;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleActivity;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.DateTimeUtil;
import cn.com.quameren.util.LogUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PersonalSpaceSingleDay extends BaseTitleActivity implements View.OnClickListener, DayChangeListener,
		StickyListHeadersListView.OnStickyHeaderOffsetChangedListener, StickyListHeadersListView.OnStickyHeaderChangedListener {

	private String timeExtra;

	Date selectedDate;

	private CalendarPagerAdapter pagerAdapter;

	private StickyListHeadersListView listView;

	ViewPager viewPager;

	TripListAdapter adapter;

	// 屏幕宽度尺寸
	private int screenWidth;

	MonthChangeListener calendarListener = new CalendarMonthListener(this);

	DateSelectedListener calendarPageListener = new CalendarDateListener(this);

	GetTripRequest tripRequest = new GetTripRequest();

	GetLastTripRequest lastTripRequest = new GetLastTripRequest();

	ResultCallback<TripInfoBean> tripCallback;

	/**
	 * setResult receives these result codes. They hide the inherited Activity constants of the
	 * same names, so callers get 0 for a trip id and 1 for none.
	 */
	public static int RESULT_OK = 0;
	public static int RESULT_CANCELED = 1;
	public static int LOAD_DELAY_MS = 10 * 1000;

	/**
	 * Makes a new callback on each call and stores it in tripCallback. It passes the same
	 * formatted date as both range bounds, so the request covers only selectedDate.
	 */
	void loadTrips() {
		tripCallback = new ResultCallback<GetTripRequest.TripInfoBean>() {

			@Override
			public void onCallback(TripInfoBean bean) {
				hideLoading();
				if (bean.succeed()) {
					// Replaces the adapter's list as a whole rather than appending, so switching
					// days never mixes two days' trips.
					adapter.items = (ArrayList) bean.items;
					adapter.notifyDataSetChanged();
				} else {
					// On failure the list keeps whatever items it showed before, and only the
					// server message is shown.
					ToastUtil.showToast(context, bean.getMessage());
				}
			}

		};
		String selectedDateStr;
		selectedDateStr = DateTimeUtil.dateFormat.format(selectedDate);
		showLoading();
		tripRequest.startRequest(tripCallback, "50", "0", selectedDateStr, selectedDateStr);
	}

	@Override
	public void onSuccess() {
		setToggleIconVisible(true);
		inflateContent(R.layout.activity_personal_single_day);
		titleText.setOnClickListener(this);
		toggleIcon.setOnClickListener(this);
		timeExtra = (String) getExtra("TIME");

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;

		listView = (StickyListHeadersListView) findViewById(R.id.list);
		listView.setOnStickyHeaderChangedListener(this);
		listView.setOnStickyHeaderOffsetChangedListener(this);
		listView.setDrawingListUnderStickyHeader(true);
		listView.setAreHeadersSticky(true);
		adapter = new TripListAdapter(context, screenWidth);
		adapter.setDayChangeListener(this);
		adapter.setShowHeader(false);
		listView.setAdapter(adapter);

		viewPager = (ViewPager) findViewById(R.id.calendar);
		pagerAdapter = new CalendarPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);

		LogUtil.log("time:" + timeExtra);
		// An empty extra or one that fullDateTimeFormat cannot parse falls back to the current
		// date, so selectedDate is never null before loadTrips formats it.
		if (!TextUtils.isEmpty(timeExtra)) {
			try {
				selectedDate = DateTimeUtil.fullDateTimeFormat.parse(timeExtra);
			} catch (ParseException e) {
				selectedDate = new Date();
			}
		} else {
			selectedDate = new Date();
		}
		setTitleText(DateTimeUtil.getYearMonthDay(context, selectedDate));
		Date date = new Date();
		int padding = 1;
		// Date.getYear and getMonth carry fixed offsets that cancel in a difference, so this
		// counts months from selectedDate to now. For example, now in month 2 and selectedDate in
		// month 11 of the previous year gives 12 + 2 - 11 + 1 = 4, so the pager opens at
		// getCount() - 4. The same month gives 1, which is the last page.
		int yearDirence = (date.getYear() - selectedDate.getYear()) * 12;
		int setItem = date.getMonth() - selectedDate.getMonth() + padding + yearDirence;
		viewPager.setCurrentItem(pagerAdapter.getCount() - setItem);
		loadTrips();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Refreshes the pager adapter on every scroll state change. The last-trip request goes out
		// only when the pager becomes idle, so it runs once per finished swipe.
		pagerAdapter.refresh();
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			requestLastTrip();
		}
	}

	@Override
	public void onStickyHeaderOffsetChanged(StickyListHeadersListView headerListView, View header, int itemPosition) {

	}

	@Override
	public void onStickyHeaderChanged(StickyListHeadersListView headerListView, View header, int itemPosition, long headerId) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_toolparams_item:
		case R.id.action_back_title:
			toggleCalendar();
			break;
		}
	}

	/**
	 * Both visibility checks run before the visibility changes. A hidden pager therefore gets the
	 * show animation and becomes VISIBLE, and a shown pager gets the hide animation and becomes
	 * GONE.
	 */
	final void toggleCalendar() {
		toggleIconSelected();
		Animation hideAnimation = AnimationUtils.loadAnimation(context, R.anim.custom_calendar_hide_animation);
		Animation showAnimation = AnimationUtils.loadAnimation(context, R.anim.custom_calendar_show_animation);
		Animation animation = viewPager.isShown() ? hideAnimation : showAnimation;
		viewPager.startAnimation(animation);
		viewPager.setVisibility(viewPager.isShown() ? View.GONE : View.VISIBLE);
	}

	private void requestLastTrip() {
		lastTripRequest.startRequest(new ResultCallback<GetLastTripRequest.TripBean>() {

			@Override
			public void onCallback(GetLastTripRequest.TripBean bean) {
				if (bean.succeed()) {
					// An empty trip id, or the string "0", means the vehicle has no last trip. The
					// activity then closes with RESULT_CANCELED. With a real id it only sets
					// RESULT_OK with DATA_TRIP_ID and stays open.
					if (TextUtils.isEmpty(bean.tripId) || bean.tripId.equals("0")) {
						ToastUtil.showToast(context, getString(R.string.last_trip_empty));
						setResult(RESULT_CANCELED);
						finish();
					} else {
						setResult(RESULT_OK, new Intent().putExtra("DATA_TRIP_ID", bean.tripId));
					}
				} else {
					ToastUtil.showToast(context, bean.getMessage());
				}
			}
		}, PreferenceStore.getLoginStatus().getVehicleId());
	}

	@Override
	public void onPause() {
		// Stopping both requests here keeps their callbacks from updating the list or result after
		// the activity leaves the foreground.
		super.onPause();
		tripRequest.stop();
		lastTripRequest.stop();
	}

}

/*
 * Shows one month as a calendar grid under a weekday header, with previous and next month buttons
 * and trip counts per day. setTime sets the title and the adapter's month, builds a yyyy-MM key
 * and requests that month's trips, and the shared callback rebuilds mHasTrip and passes it to the
 * grid adapter. The buttons do not change the month themselves; they only notify the
 * MonthChangeListenr. A tap on a day of the shown month that has trips is reported through
 * OnDateSelectedListener.
 */
package cn.com.quameren.lecheng.carshop.personalspace.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.personalspace.request.GetTripsInMonthRequest;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

import java.util.Calendar;

public class CalendarSelecterView extends RelativeLayout implements AdapterView.OnItemClickListener {

	private View mBodyLayout;
	private TextView mCrrentMonthTextView;
	private ImageButton mLastMonthButton;
	private ImageButton mNextMonthButton;
	private GridView mDayOfWeekView;
	private GridView mDayOfMonthGridView;
	private CalendarGridAdapter mDayOfMonthAdapter;
	private MonthChangeListenr mMonthChangeListenr;
	/**
	 * Set to true only by setOnMonthChangeListenr and read in setTime, so the arrow buttons appear
	 * only if the listener is set before setTime runs.
	 */
	private boolean mShowLastAndNextButton;
	private OnDateSelectedListener mOnDateSelectedListener;
	// trip count per day of the current month, indexed by day - 1
	protected int[] mHasTrip = new int[31];
	/**
	 * Created once in initCallBacks and reused by every request, so each response overwrites the
	 * same mHasTrip field.
	 */
	private ResultCallback mOneMonthTripCallback;
	/**
	 * Month key in yyyy-MM form, set by setTime; it stays null until then, which is how refresh
	 * knows no month has been chosen.
	 */
	private String dateString;

	public CalendarSelecterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public CalendarSelecterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CalendarSelecterView(Context context) {
		super(context);
		init();
	}
	public void setNextButtonEnable(boolean enable) {
		mNextMonthButton.setEnabled(enable);
	}
	
	public void setLastButtonEnable(boolean enable) {
		mLastMonthButton.setEnabled(enable);
	}

	private void init() {
		// Inflated with no parent and attached below with addView, so this view is its only
		// container.
		mBodyLayout = LayoutInflater.from(getContext()).inflate(R.layout.selecter_view, null, false);
		mCrrentMonthTextView = (TextView) mBodyLayout.findViewById(R.id.current_month);
		mLastMonthButton = (ImageButton) mBodyLayout.findViewById(R.id.last_month);
		mNextMonthButton = (ImageButton) mBodyLayout.findViewById(R.id.next_month);
		mDayOfWeekView = (GridView) mBodyLayout.findViewById(R.id.day_of_week);
		mLastMonthButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mMonthChangeListenr != null) {
					mMonthChangeListenr.LastMonthClicked();
				}
			}
		});
		mNextMonthButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mMonthChangeListenr != null) {
					mMonthChangeListenr.nextMonthClicker();
				}
			}
		});
		DayOfWeekAdapter dayOfWeekAdapter = new DayOfWeekAdapter();
		mDayOfWeekView.setAdapter(dayOfWeekAdapter);
		mDayOfMonthGridView = (GridView) mBodyLayout.findViewById(R.id.day_of_month);
		mDayOfMonthAdapter = new CalendarGridAdapter(getContext());
		mDayOfMonthGridView.setAdapter(mDayOfMonthAdapter);
		mDayOfMonthGridView.setOnItemClickListener(this);
		addView(mBodyLayout);

		// Runs after the adapter is built because the callback writes into mDayOfMonthAdapter.
		initCallBacks();
	}

	private void initCallBacks() {

		mOneMonthTripCallback = new ResultCallback<GetTripsInMonthRequest.OneMonthTripsBean>() {

			@Override
			public void onCallback(GetTripsInMonthRequest.OneMonthTripsBean bean) {
				// A null or failed response leaves both the previous counts and the adapter
				// unchanged.
				if (bean != null && bean.succeed()) {
					// A fresh zeroed array for each response keeps counts from an earlier month
					// from carrying over to days that the new response does not list.
					mHasTrip = new int[31];
					if (bean.items != null && bean.items.size() > 0) {
						for (GetTripsInMonthRequest.MonthItemBean item : bean.items) {
							// The response's day is 1-based, so day 1 is stored at index 0 and day
							// 31 at index 30.
							mHasTrip[item.day - 1] = item.trips;
						}
					}
					mDayOfMonthAdapter.setTripDays(mHasTrip);
				}
			}
		};
	}

	public void setOnMonthChangeListenr(MonthChangeListenr l) {
		this.mMonthChangeListenr = l;
		mShowLastAndNextButton = true;
	}

	public void setOnDateSelectedListener(OnDateSelectedListener l) {
		this.mOnDateSelectedListener = l;
	}

	/**
	 * month is 0-based as in java.util.Calendar; the title shows month + 1.
	 */
	public void setTime(int year, int month, boolean showOtherMonth) {
		mCrrentMonthTextView.setText(String.format(
				getResources().getString(R.string.year_month), year, month + 1));
		if (mShowLastAndNextButton) {
			mLastMonthButton.setVisibility(VISIBLE);
			mNextMonthButton.setVisibility(VISIBLE);
		} else {
			mLastMonthButton.setVisibility(GONE);
			mNextMonthButton.setVisibility(GONE);
		}
		mDayOfMonthAdapter.setMonth(year, month, showOtherMonth);
		// Pads single-digit months: month index 2 gives realMonth 3 and the key yyyy-03, while
		// index 10 gives yyyy-11.
		int realMonth = month + 1;
		if (realMonth < 10) {
			dateString = year + "-0"  + realMonth ;
		} else {
			dateString =  year + "-" + realMonth ;
		}
		sendRequest();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (mDayOfMonthAdapter != null) {
			int day = mDayOfMonthAdapter.getDay(position);
			// A tap fires the listener only when that day of the shown month (type 2) has at least
			// one trip; the adapter's day value indexes mHasTrip 1-based.
			if (mDayOfMonthAdapter.getItemViewType(position) == 2 && mHasTrip[day - 1] > 0
					&& mOnDateSelectedListener != null) {
				mOnDateSelectedListener.OnDateSelected(mDayOfMonthAdapter.getDateString(position));
			}
		}
	}
	
	/**
	 * Repeats the request for the current month, but only after setTime has set the key at least
	 * once.
	 */
	public void refresh() {
		if (!TextUtils.isEmpty(dateString)) {
			sendRequest();
		}
	}

	private void sendRequest() {
		GetTripsInMonthRequest request = new GetTripsInMonthRequest();
		request.startRequest(mOneMonthTripCallback, dateString);
	}

	class DayOfWeekAdapter extends BaseAdapter {
		/**
		 * Weekday labels, indexed directly by grid position.
		 */
		private final String[] DAY_IN_WEEK;

		public DayOfWeekAdapter() {
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
			DAY_IN_WEEK = getResources().getStringArray(R.array.week_days);
		}

		@Override
		public int getCount() {
			// Fixed at seven columns, so the week_days resource must hold at least seven entries.
			return 7;
		}

		@Override
		public Object getItem(int position) {
			return DAY_IN_WEEK[position];
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new item view on every call rather than reusing convertView.
			View view = View.inflate(getContext(), R.layout.day_of_week_grid_item, null);
			TextView t = (TextView) view.findViewById(R.id.grid_item_text);
			t.setText(DAY_IN_WEEK[position]);
			return view;
		}

	}
}

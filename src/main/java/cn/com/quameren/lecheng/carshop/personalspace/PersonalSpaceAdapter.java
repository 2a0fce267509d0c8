/*
 * Feeds a sticky-header list of trips from the public mItems list and groups rows under a day
 * label built from each trip's startTime. Each row is a horizontal scroller that holds a summary
 * view, as wide as the constructor's width, and after it a delete view. Tapping the summary opens
 * SingleTripDetailActivity for that trip. Tapping delete shows a confirm dialog whose OK sends
 * PostDeleteTripRequest; on success the matching row is removed and the IDeleteCallback gets its
 * old index. A null mItems counts as no rows.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.personalspace.request.GetTripRequest;
import cn.com.quameren.lecheng.carshop.personalspace.request.PostDeleteTripRequest;
import cn.com.quameren.lecheng.carshop.util.CalendarManager;
import cn.com.quameren.lecheng.carshop.util.ToastManager;
import cn.com.quameren.lecheng.carshop.util.Util;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class PersonalSpaceAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {
	/**
	 * Set directly by callers. Null means no rows, which clear() also brings back.
	 */
	public ArrayList<GetTripRequest.TripItemBean> mItems;
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final Context mContext;
	private LayoutInflater mInflater;
	private Date mToday;
	private boolean mShowTitle = true;
	private IDeleteCallback mDeleteListener;
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * The constructor's width with wrap-content height, set on every summary view so it fills that
	 * width. The delete view sits past it and is reached by scrolling the row.
	 */
	ViewGroup.LayoutParams params;
	
	public PersonalSpaceAdapter(Context context, int width) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mToday = new Date();
		params = new ViewGroup.LayoutParams(width, 
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Each delete request gets its own callback, which removes the row that still holds its trip
	 * id, so two deletes confirmed before either reply arrives each remove their own row.
	 */
	private ResultCallback<BaseResponse> deleteCallback(final String id) {
		return new ResultCallback<BaseResponse>() {
			@Override
			public void onCallback(
					BaseResponse obdResponseWrapper) {
				if (obdResponseWrapper.succeed()) {
					ToastManager.show(
							mContext,
							R.string.mess_center_delete_success);
					int index = -1;
					// mItems may have been set to null by clear() while the request ran; then
					// nothing is removed.
					for (int i = 0; mItems != null && i < mItems.size(); i++) {
						if (TextUtils.equals(mItems.get(i).tripId, id)) {
							index = i;
							break;
						}
					}
					// index stays -1 when no row has that id. Then neither the list nor the
					// listener is touched.
					if (index >= 0) {
						mItems.remove(index);
						notifyDataSetChanged();
						if(mDeleteListener != null){
							// The listener gets the index the row had before it was removed.
							mDeleteListener.onDeleted(index);
						}
					}
				} else {
					ToastManager.show(mContext, obdResponseWrapper.getMessage());
				}
			}
		};
	}

	public void setmShowTitle(boolean mShowTitle) {
		this.mShowTitle = mShowTitle;
	}
	
	public void setDeleteListener(IDeleteCallback lCallback){
		mDeleteListener = lCallback;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	};

	@Override
	public int getCount() {
		return mItems == null ? 0 : mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		// Builds a new row on every call and ignores convertView, so no scroll offset or view
		// state passes from one row to another.
		final GetTripRequest.TripItemBean item = mItems.get(position);
		final HorizontalScrollView v = new HorizontalScrollView(mContext);
		ViewHolder holder = new ViewHolder();
		View leftView = mInflater.inflate(R.layout.personalspace_list_item_layout,
				parent, false);
		
		holder.duration = (TextView) leftView.findViewById(R.id.duration);
		holder.score = (TextView) leftView.findViewById(R.id.score);
		holder.detail = (TextView) leftView.findViewById(R.id.detail);
		holder.img = (ImageView) leftView.findViewById(R.id.sumb);
		leftView.setLayoutParams(params);
		
		// Both times become HH:mm, so the duration reads like 08:10-09:00.
		String startTime = getTime(item.startTime);
		String endTime = getTime(item.endTime);
		
		holder.duration.setText(startTime+"-"+endTime);
		holder.score.setText(item.score);
		// mileage and fuel must be numeric strings; Double.valueOf throws on anything else, null
		// included.
		holder.detail.setText(mContext.getString(R.string.personal_detail, Util.formartDecimalForABit(Double.valueOf(
				item.mileage)),Util.formartDecimalForABit(Double.valueOf(item.fuel))));
		
		if(!TextUtils.isEmpty(item.trackImgPath)){
			imageLoader.displayImage(item.trackImgPath, holder.img, MainApplication.ImageOptions);
		}
		
		LinearLayout li = new LinearLayout(mContext);

		leftView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(item != null){
					Intent i = new Intent(mContext,SingleTripDetailActivity.class);
					i.putExtra("tripId", item.tripId);
					i.putExtra("historyTrip", false);
					mContext.startActivity(i);
				}
			}
		});
		
		View RightView = mInflater.inflate(R.layout.personalspace_list_item_delete,
				parent, false);
		RightView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing is sent until the dialog's OK is pressed.
				showWarningDialog(item.tripId);
			}
		});
		
		
		li.addView(leftView);
		li.addView(RightView);
		 
		v.addView(li);
		v.setHorizontalScrollBarEnabled(false);
		return v;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		View view;
		// With titles off, a hidden throwaway ImageView stands in for the header and convertView
		// is not used.
		if (!mShowTitle) {
			ImageView view1 = new ImageView(mContext);
			view = view1;
			view1.setVisibility(View.GONE);
		} else {
			HeaderViewHolder holder;
			if (convertView == null) {
				holder = new HeaderViewHolder();
				convertView = mInflater.inflate(R.layout.header, parent, false);

				holder.deta = (TextView) convertView.findViewById(R.id.time);
				convertView.setTag(holder);
			} else {
				holder = (HeaderViewHolder) convertView.getTag();
			}
			String date = getDate(mItems.get(position).startTime);
			holder.deta.setText(date);
			view = convertView;
		}
		return view;
	}

	@Override
	public long getHeaderId(int position) {
		// Rows whose day labels are equal share one header: all of today's trips get one id, other
		// days the hash of their month/day text.
		return getDate(mItems.get(position).startTime).hashCode();
	}

	class HeaderViewHolder {
		TextView deta;
	}

	class ViewHolder {
		TextView duration;
		TextView score;
		TextView detail;
		ImageView img;
	}


	/**
	 * Drops the list reference instead of emptying the list, so getCount turns 0 and the old list
	 * object is left unchanged.
	 */
	public void clear() {
		mItems = null;
		this.notifyDataSetChanged();
	}
	
	/**
	 * Expects "yyyy-MM-dd HH:mm:ss". Items dated the same day as mToday (set when the adapter was
	 * built) get "今天". Other dates get a month/day label, e.g. "2014-03-05 08:10:00" becomes
	 * "3月5日". Date.getMonth is 0-based, hence the +1. A parse failure returns the input as is.
	 */
	private String getDate(String time){
		Date target = null;
		try {
			target = mDateFormat.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
			return time == null ? "" : time;
		}
		String date = null;
		if(CalendarManager.isDateEqual(target, mToday)){
			 date ="今天";
		}else{
			date = target.getMonth()+1+"月"+target.getDate()+"日";
		}
		return date;
	}
	
	/**
	 * Takes the part after the first space and cuts it at the last colon, so a value ending in "
	 * 08:10:00" gives "08:10". Null or empty input returns null, and input with no space throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String getTime(String time){
		String date = null;
		if(!TextUtils.isEmpty(time)){
			date = time.split(" ")[1];
			int index = date.lastIndexOf(":");
			date = date.substring(0, index);
		}
		return date;
	}

	@Override
	public Object[] getSections() {
		// No sections are offered: the SectionIndexer methods return null and 0.
		return null;
	}

	@Override
	public int getPositionForSection(int section) {
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}
	
	private void showWarningDialog(final String id) {
		final AlertDialog warningDialog = new AlertDialog.Builder(mContext)
				.create();
		warningDialog.setCanceledOnTouchOutside(true);
		// show() comes before setContentView because the dialog sets up its own layout on first
		// show, which would replace a layout set earlier.
		warningDialog.show();
		warningDialog.getWindow().setContentView(R.layout.peccancy_alert_dialog);
		TextView text = (TextView) warningDialog.getWindow().findViewById(
				R.id.update_title);
		text.setText(mContext.getResources().getString(R.string.delete_warning));
		Button know = (Button) warningDialog.getWindow().findViewById(R.id.ok);
		Button cancel = (Button) warningDialog.getWindow().findViewById(R.id.cancel);
		know.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PostDeleteTripRequest request = new PostDeleteTripRequest();
				// Each confirm sends a new request whose callback is bound to this trip id.
				request.startRequest(deleteCallback(id), id);
				warningDialog.dismiss();
			}
		});
		
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				warningDialog.dismiss();				
			}
		});
	}
	

}

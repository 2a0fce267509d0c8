/*
 * Lists the user's cars by plate number for a list view, and switches rows between a browsing mode
 * and an edit mode that shows delete and edit buttons. Items live in the adapter's own list. add
 * and remove change that list and redraw it. A set of car ids read from SpManager marks cars with
 * a new notice, and refreshNoti reloads that set. Each row's holder reads the current mode and
 * this set when it is bound, and passes button clicks to the registered AdapterSwitchInterface.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest;
import cn.com.quameren.lecheng.carshop.util.SpManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CarInfoAdapter extends BaseAdapter {
	/**
	 * The adapter's own copy of the item references, so later changes to the caller's list do not
	 * reach it. It is final and is only changed in place.
	 */
	private final List<QueryCarInfoRequest.CarInfoDetailItem> carInfos = new ArrayList<QueryCarInfoRequest.CarInfoDetailItem>();
	/**
	 * true means common mode and false means edit mode. Every row reads it in refreshContent, so
	 * each change must be followed by notifyDataSetChanged.
	 */
	private boolean isCommonMode = true;
	private LayoutInflater inflater;
	/**
	 * Car ids stored as strings, so a row looks up "" + carInfo.id and not the number itself.
	 */
	private Set<String> hasNewNoti = new HashSet<String>();

	private AdapterSwitchInterface switchInterface;

	public void setAdapterSwitchInterface(AdapterSwitchInterface switchInterface) {
		this.switchInterface = switchInterface;
	}

	public CarInfoAdapter(Context context, List<QueryCarInfoRequest.CarInfoDetailItem> carInfos) {
		// A null list just leaves the adapter empty.
		if (carInfos != null)
			this.carInfos.addAll(carInfos);
		inflater = LayoutInflater.from(context);
		hasNewNoti.addAll(SpManager.getAllPeccancyCarIds(MainApplication.mContext));
	}

	public void changeToCommonMode() {
		// Redraws only on a real mode change, so repeated calls cost nothing.
		if (!isCommonMode) {
			isCommonMode = true;
			notifyDataSetChanged();
		}
	}

	public void changeToEditMode() {
		if (isCommonMode) {
			isCommonMode = false;
			notifyDataSetChanged();
		}
	}

	public void add(QueryCarInfoRequest.CarInfoDetailItem carInfo) {
		// Duplicates, as judged by the item's equals, are ignored, so adding the same car twice
		// still gives one row.
		if (!carInfos.contains(carInfo)) {
			carInfos.add(carInfo);
			notifyDataSetChanged();
		}
	}

	public void remove(QueryCarInfoRequest.CarInfoDetailItem carInfo) {
		if (carInfos.contains(carInfo)) {
			carInfos.remove(carInfo);
			notifyDataSetChanged();
		}
	}

	/**
	 * Call this after the stored ids change, so the notice icons match the new set.
	 */
	public void refreshNoti() {
		hasNewNoti.clear();
		hasNewNoti.addAll(SpManager.getAllPeccancyCarIds(MainApplication.mContext));
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return carInfos.size();
	}

	@Override
	public QueryCarInfoRequest.CarInfoDetailItem getItem(int position) {
		return carInfos.get(position);

	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id does not stay with a car once rows before it
		// are removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates and caches the child views only for a new row. A recycled row reuses the holder
		// kept in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.bossbox_peccancy_switch_plate_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.refreshContent(carInfos.get(position));
		return convertView;
	}

	private class ViewHolder {
		RelativeLayout left_layout;
		ImageButton delete;
		TextView plate_number;
		ImageButton next_button;
		ImageView new_noti_img;
		ImageView obd_img;

		public ViewHolder(View convertView) {
			left_layout = (RelativeLayout) convertView.findViewById(R.id.left_layout);
			delete = (ImageButton) convertView.findViewById(R.id.delete_button);
			plate_number = (TextView) convertView.findViewById(R.id.plate_number);
			next_button = (ImageButton) convertView.findViewById(R.id.next_button);
			new_noti_img = (ImageView) convertView.findViewById(R.id.new_noti_img);
			obd_img = (ImageView) convertView.findViewById(R.id.obd_img);
		}

		public void refreshContent(final QueryCarInfoRequest.CarInfoDetailItem carInfo) {
			// The right padding copies the left padding in common mode and drops to 0 in edit
			// mode. For example, with a left padding of 16 the right padding is 16 in common mode
			// and 0 in edit mode.
			left_layout.setPadding(left_layout.getPaddingLeft(), left_layout.getPaddingTop(), isCommonMode ? left_layout.getPaddingLeft() : 0, left_layout.getPaddingBottom());

			obd_img.setVisibility(carInfo.isBind ? View.VISIBLE : View.INVISIBLE);
			// Delete shows only in edit mode, and only for cars that are not bound. Bound cars
			// cannot be deleted from this row.
			delete.setVisibility(isCommonMode || carInfo.isBind ? View.GONE : View.VISIBLE);
			next_button.setVisibility(isCommonMode ? View.GONE : View.VISIBLE);
			next_button.setEnabled(!isCommonMode);
			plate_number.setText(carInfo.licensePlate);
			// Listeners are rebuilt on every bind because recycled rows are reused. Otherwise a
			// click would act on the car the row showed before.
			delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (switchInterface != null)
						switchInterface.onDeleteCarInfo(carInfo);
				}
			});
			next_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (switchInterface != null)
						switchInterface.onEditCarInfo(carInfo);
				}
			});
			// Shows the notice icon only when this car's id is in the set loaded from SpManager.
			new_noti_img.setVisibility((!hasNewNoti.contains("" + carInfo.id)) ? View.INVISIBLE : View.VISIBLE);
		}
	}

	public interface AdapterSwitchInterface {
		void onDeleteCarInfo(QueryCarInfoRequest.CarInfoDetailItem carInfo);

		void onEditCarInfo(QueryCarInfoRequest.CarInfoDetailItem carInfo);
	}
}

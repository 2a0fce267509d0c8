/*
 * Feeds an expandable list of scan results: each group is a diagnosed system (DiagEntrys), and its
 * children are that system's fault items. Group rows show a 1-based index, the system name, and an
 * exclamation or finished icon chosen by the entry's count. Child rows show each fault code with
 * the entry's time and its description. clear() saves the entries into a private snapshot and
 * empties the live list. restore() puts the snapshot back, shows every entry again and refreshes
 * the view. mHideLastOne lets the caller keep the last entry off screen while it stays in the
 * data.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest;
import cn.com.quameren.lecheng.carshop.util.CalendarManager;
import cn.com.quameren.lecheng.carshop.util.Util;

import java.util.ArrayList;

public class DiaEntrysAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "DiaEntrysAdapter";

	private Context mContext;
	public ArrayList<GetScanEndResultsRequest.DiagEntrys> mDiagEntrys = new ArrayList<GetScanEndResultsRequest.DiagEntrys>();
	private ArrayList<GetScanEndResultsRequest.DiagEntrys> mDiagEntrysCopy = new ArrayList<GetScanEndResultsRequest.DiagEntrys>();
	/**
	 * When true, getGroupCount leaves out the last element of mDiagEntrys; restore() resets it to
	 * false.
	 */
	private boolean mHideLastOne;

	public DiaEntrysAdapter(Context c) {
		mContext = c;
	}
	
	public void setHideLastOne(boolean hiden){
		mHideLastOne = hiden;
	}
	
	/**
	 * Sums count over the visible groups only, so a hidden last entry is excluded. Counts "2" and
	 * "3" give 5. A count that is not numeric text makes Integer.valueOf throw.
	 */
	public int getErrorCount(){
		int count =0;
		for (int i = 0; i < getGroupCount(); i++) {
			GetScanEndResultsRequest.DiagEntrys entry = mDiagEntrys.get(i);
			count += Integer.valueOf(entry.count);
		}
		return count;
	}
	
	/**
	 * Starts from null and replaces lastTime whenever Util.isLater(entry.time, lastTime) is false,
	 * scanning only visible entries. With no visible groups, the result is null.
	 */
	public String getLastTime(){
		String lastTime = null;
		for (int i = 0; i < getGroupCount(); i++) {
			GetScanEndResultsRequest.DiagEntrys entry = mDiagEntrys.get(i);
			if(!Util.isLater(entry.time, lastTime)){
				lastTime = entry.time;
			}
		}
		return lastTime;
				
	}

	@Override
	public int getGroupCount() {
		int count = 0;
		if (mDiagEntrys != null) {
			// Hiding drops the last element: 3 entries give 2 groups, and an empty list stays at 0
			// rather than -1.
			if (mHideLastOne) {
				if (mDiagEntrys.size() > 0) {
					count = mDiagEntrys.size() - 1;
				} else {
					count = 0;
				}
			} else {
				count = mDiagEntrys.size();
			}
		} else {
			count = 0;
		}

		return count;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The child count comes from the count string, with a null or empty string read as 0. It
		// is not compared with items.size(), so getChild needs items to hold at least that many
		// elements.
		return mDiagEntrys.isEmpty()
				|| mDiagEntrys.get(groupPosition) == null ? 0 : Integer
				.valueOf(TextUtils.isEmpty(mDiagEntrys.get(groupPosition).count) ? "0"
						: mDiagEntrys.get(groupPosition).count);
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mDiagEntrys.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mDiagEntrys.get(groupPosition).items.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.diagnosis_group_item, null);

			holder.number = (TextView) convertView.findViewById(R.id.index);
			holder.name = (TextView) convertView.findViewById(R.id.system_name);
			holder.right = (ImageView) convertView
					.findViewById(R.id.right_image);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GetScanEndResultsRequest.DiagEntrys entry = (GetScanEndResultsRequest.DiagEntrys) getGroup(groupPosition);

		holder.number.setText(String.valueOf(groupPosition + 1));
		holder.name.setText(entry.name);
		// An empty count is read as 0 and gets the finished icon; any count above 0 gets the
		// exclamation icon.
		int count = TextUtils.isEmpty(entry.count) ? 0 : Integer.valueOf(entry.count);
		if (count > 0) {
			holder.right.setBackgroundResource(R.drawable.icon_exclamation);
		} else {
			holder.right.setBackgroundResource(R.drawable.icon_finished);
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.diagnosis_child_item, null);

			holder.number = (TextView) convertView
					.findViewById(R.id.error_code);
			holder.name = (TextView) convertView.findViewById(R.id.error_desp);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GetScanEndResultsRequest.DiagEntrys entry = (GetScanEndResultsRequest.DiagEntrys) getGroup(groupPosition);

		GetScanEndResultsRequest.ScanItems item = (GetScanEndResultsRequest.ScanItems) getChild(groupPosition, childPosition);

		// Each child row repeats the parent entry's time, formatted by CalendarManager, next to
		// its own fault code.
		holder.number.setText(mContext.getString(
				R.string.diagnosis_error_title, item.code,
				CalendarManager.getDateString(mContext, entry.time)));
		holder.name.setText(mContext.getString(
				R.string.diagnosis_error_reason, item.desc));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	static final class ViewHolder {
		TextView number;
		TextView name;
		ImageView right;
	}

	/**
	 * Snapshots the current entries, then empties the live list so restore() can bring them back.
	 * The snapshot holds the same entry objects, and no notifyDataSetChanged is called here.
	 */
	public void clear() {
		if (mDiagEntrys != null) {
			if (mDiagEntrysCopy != null) {
				mDiagEntrysCopy.clear();
			} else {
				mDiagEntrysCopy = new ArrayList<GetScanEndResultsRequest.DiagEntrys>();
			}
			// save a copy
			mDiagEntrysCopy.addAll(mDiagEntrys);

			mDiagEntrys.clear();
		}
	}

	/**
	 * Replaces the live list with the snapshot from the last clear(), shows every entry again and
	 * refreshes the list. Before any clear() the snapshot is empty, so calling this empties the
	 * list.
	 */
	public void restore() {
		mHideLastOne = false;
		if (mDiagEntrys != null && mDiagEntrysCopy != null) {
			mDiagEntrys.clear();
			mDiagEntrys.addAll(mDiagEntrysCopy);
			notifyDataSetChanged();
		}
	}

	/**
	 * Returns the last element's name even when mHideLastOne keeps that entry off screen, or null
	 * when the list is empty.
	 */
	public String getCurrentSystem() {
		String currentSystem = null;
		if (mDiagEntrys.size() > 0) {
			GetScanEndResultsRequest.DiagEntrys entry = mDiagEntrys.get(mDiagEntrys.size()-1);
			currentSystem = entry.name;
		}
		return currentSystem;
	}

}

/*
 * Backs a checklist of document items, one checkbox row per entry of a string-array resource. The
 * constructor fills mNotesList, leaving out the record sheet and qualified certificate entries
 * when exempt, and either starts with no checks or loads saved ones from SpManager. StatusList
 * holds the positions of checked rows. Each checkbox change updates it and reports the checked and
 * total counts to the CheckoutCallback, and save() writes it back through SpManager.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.SpManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YearCheckAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private int count;
	private String[] mNotesArray;
	public List mNotesList = new ArrayList<String>();
	/**
	 * Holds row positions, not labels, so an entry inserted or removed before a position changes
	 * which label that position refers to.
	 */
	public ArrayList<Integer> StatusList = new ArrayList<Integer>();
	CheckoutCallback mCallback;

	/**
	 * The size is in pixels and covers characters from start up to but not including end; for
	 * "ab(cd)" with start 2 and end 6, the whole "(cd)" is resized.
	 */
	private SpannableString addFontSpan(String text, int start, int end) {
		SpannableString span = new SpannableString(text);
		AbsoluteSizeSpan absoluteSpan = new AbsoluteSizeSpan(20);
		span.setSpan(absoluteSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	public int getSelcetCount() {
		return StatusList.size();
	}

	public YearCheckAdapter(CheckoutCallback callback, boolean isExemption, boolean clean) {
		mCallback = callback;
		mInflater = LayoutInflater.from(MainApplication.mContext);
		mNotesArray = MainApplication.mContext.getResources().getStringArray(R.array.carcheck);

		if (isExemption) {
			for (int i = 0; i < mNotesArray.length; i++) {
				if (!mNotesArray[i].toString().equals(
						MainApplication.mContext.getString(R.string.record_sheet))
						&& !mNotesArray[i].toString().equals(
								MainApplication.mContext.getString(R.string.qualified_certificate))) {
					mNotesList.add(mNotesArray[i]);
				}

			}
		} else {
			mNotesList.addAll(Arrays.asList(mNotesArray));
		}
		if (clean) {
			StatusList.clear();
		} else {
			StatusList = SpManager.getCarCheckStatus(MainApplication.mContext);
		}

	}

	@Override
	public int getCount() {
		return mNotesList.size();
	}

	@Override
	public Object getItem(int position) {

		return mNotesList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.detail_list_item, null);
			holder.itemBox = (CheckBox) convertView.findViewById(R.id.listview_checkBox);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only the first row gets the span, from "(" through ")"; the +1 is needed because the
		// span end is exclusive.
		if (position == 0) {
			holder.itemBox.setText(addFontSpan(mNotesList.get(position).toString(), mNotesList
					.get(position).toString().indexOf("("), mNotesList.get(position).toString()
					.indexOf(")") + 1));
		} else {
			holder.itemBox.setText(mNotesList.get(position).toString());
		}

		// The new listener is attached before setChecked below, so the check state set on a
		// recycled view updates StatusList for this position and not for the row the view showed
		// before.
		holder.itemBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				Logger.d("checked:" + isChecked);
				if (isChecked) {
					// setChecked on rebinding fires this listener again, so the contains check
					// keeps a position from being added twice.
					if (!StatusList.contains(position)) {
						StatusList.add(position);
					}
				} else {
					// Boxing selects remove(Object), which removes the value; remove(int) would
					// remove by index.
					StatusList.remove(new Integer(position));
				}
				mCallback.checked(StatusList.size(), getCount());
			}
		});

		holder.itemBox.setChecked(StatusList.contains(position));

		return convertView;
	}

	public void clear() {
		StatusList.clear();
		notifyDataSetChanged();
	}

	public void save() {
		SpManager.setCarCheckStatus(MainApplication.mContext, StatusList);
	}

	public void setIsExemption(boolean isExemption, boolean isClean) {
		String record = MainApplication.mContext.getString(R.string.record_sheet);
		String certificate = MainApplication.mContext.getString(R.string.qualified_certificate);
		Logger.d("isExemption:" + isExemption);
		if (isExemption) {
			mNotesList.remove(record);
			mNotesList.remove(certificate);
		} else {
			if (!mNotesList.contains(record)) {
				// Fixed indices 5 and 6 need at least five entries in the list, else add throws
				// IndexOutOfBoundsException.
				mNotesList.add(5, record);
			}
			if (!mNotesList.contains(certificate)) {
				mNotesList.add(6, certificate);
			}
		}
		if (isClean) {
			clear();
		}

		notifyDataSetChanged();
	}
}

/*
 * Binds style entries to rows of the shared car-select layout and groups them by model year. For
 * each row, getView parses the row's year with getYearAt. It shows the year header only on the
 * first row of that year, found by firstPositionForYear, and hides the bottom divider on the last
 * row, found by lastPositionForYear. Groups stay together when the list arrives sorted by year, as
 * GetStyleListRequest arranges.
 */
package cn.com.quameren.lecheng.carshop.login.bindcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.login.bindcar.requests.GetStyleListRequest.StyleItems;

import java.util.List;

public class StyleListAdapter extends BaseAdapter {

	private Context context;

	private List<StyleItems> styleItems = null;

	public StyleListAdapter(Context context, List<StyleItems> styleItems) {
		this.context = context;
		this.styleItems = styleItems;
	}

	/**
	 * Despite its parameter name, the argument is a row position. The year string is parsed to an
	 * int, so a non-numeric year throws NumberFormatException.
	 */
	public int getYearAt(int sectionIndex) {
		int year = Integer.valueOf(styleItems.get(sectionIndex).year);
		return year;
	}

	public int firstPositionForYear(int sectionIndex) {
		for (int i = 0; i < getCount(); i++) {
			int year = Integer.valueOf(styleItems.get(i).year).intValue();
			if (year == sectionIndex) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Scans from the end, so the first match is the last row of that year, or -1 if none.
	 */
	public int lastPositionForYear(int sectionIndex) {
		for (int i = getCount() - 1; i >= 0; i--) {
			int year = Integer.valueOf(styleItems.get(i).year).intValue();
			if (year == sectionIndex) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public int getCount() {
		return styleItems.size();
	}

	@Override
	public Object getItem(int position) {
		return styleItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			holder = new ItemViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_car_select, null);
			holder.letterHeader = convertView
					.findViewById(R.id.car_select_letter_header_layout);
			holder.divider = convertView
					.findViewById(R.id.car_select_divider_bottom);
			holder.letterText = (TextView) convertView
					.findViewById(R.id.car_select_letter);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.car_select_name);

			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		holder.letterHeader.setPadding(0, 0, 0, 0);

		StyleItems item = styleItems.get(position);
		int section = getYearAt(position);

		// Example: years 2016, 2016, 2015 put headers at rows 0 and 2 and hide dividers at rows 1
		// and 2.
		if (position == firstPositionForYear(section)) {
			holder.letterHeader.setVisibility(View.VISIBLE);

			holder.letterText.setText(styleItems.get(position).year);
		} else {
			holder.letterHeader.setVisibility(View.GONE);
		}

		if (position == lastPositionForYear(section)) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}

		holder.nameText.setText(item.styleName);

		return convertView;
	}

}

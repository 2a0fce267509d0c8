/*
 * Binds brand entries to rows of the shared car-select layout and groups them by the first
 * character of each entry's spell. For each row, getView takes that character from
 * getSectionForPosition, shows the letter header only when getPositionForSection returns this row
 * as the first with that character, and hides the bottom divider only when lastPositionForLetter
 * returns it as the last. Headers form clean groups only when equal first characters sit together,
 * as the spell sort in GetBrandListRequest arranges.
 */
package cn.com.quameren.lecheng.carshop.login.bindcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.login.bindcar.requests.GetBrandListRequest.BrandItems;

import java.util.List;

public class BrandListAdapter extends BaseAdapter implements
		SectionIndexer {

	private Context context;

	private List<BrandItems> brands = null;

	public BrandListAdapter(Context context, List<BrandItems> brands) {
		this.context = context;
		this.brands = brands;
	}

	/**
	 * Scans from the end, so the first match is the highest index; returns -1 when no upper-cased
	 * spell starts with ltr. Example: spells ALFA, AUDI, BMW and 'A' give 1.
	 */
	public int lastPositionForLetter(int ltr) {
		for (int i = getCount() - 1; i >= 0; i--) {
			if (brands.get(i).spell.toUpperCase().charAt(0) == ltr) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getCount() {
		// A null list is shown as an empty one.
		return brands == null ? 0 : brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		for (int i = 0; i < getCount(); i++) {
			if (brands.get(i).spell.toUpperCase().charAt(0) == sectionIndex) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return brands.get(position).spell.charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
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
			holder.topDivider = convertView
					.findViewById(R.id.car_select_divider_top);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		if (position == 0) {
			holder.topDivider.setVisibility(View.GONE);
		} else {
			holder.topDivider.setVisibility(View.VISIBLE);
		}

		BrandItems item = brands.get(position);

		int section = getSectionForPosition(position);

		if (position == getPositionForSection(section)) {
			holder.letterHeader.setVisibility(View.VISIBLE);

			holder.letterText.setText(brands.get(position).spell);
		} else {
			holder.letterHeader.setVisibility(View.GONE);
		}

		if (position == lastPositionForLetter(section)) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}

		holder.nameText.setText(item.brandName);

		return convertView;
	}

}

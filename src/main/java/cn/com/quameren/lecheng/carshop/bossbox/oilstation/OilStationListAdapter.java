/*
 * Binds the station list rows. Each row shows a 1-based number, the name, the distance in metres
 * and the address, and its navigate icon gets a NavigateClickListener for that item. The adapter
 * keeps a reference to the list it is given rather than a copy, so clearItems empties the
 * activity's list too and setItems swaps the reference; both trigger a redraw. The SectionIndexer
 * methods return fixed values.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilstation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.bossbox.oilstation.GeOilStationListRequest.OilStationItems;

import java.util.List;

public class OilStationListAdapter extends BaseAdapter implements SectionIndexer{

	/**
	 * Package-visible so NavigateClickListener can start activities from it.
	 */
	Context context;
	
	private List<GeOilStationListRequest.OilStationItems> items = null;
	

	public OilStationListAdapter(Context mContext, List<GeOilStationListRequest.OilStationItems> mItems) {
		context = mContext;
		items = mItems;
	}

    // turns a distance in kilometres into whole metres; unparsable text is returned as is
    private String formatDistance(String srcDis) {
        // For example, "1.25" becomes 1250.0 and truncates to "1250", and "0.0004" becomes "0";
        // null or empty text is returned untouched.
        if (!TextUtils.isEmpty(srcDis)) {
            try {
                Double km = Double.valueOf(srcDis);
                srcDis = String.valueOf((int) (km * 1000));
            } catch (NumberFormatException ignored) {
            }
        }
        return srcDis;
    }
	
	/**
	 * Empties the list in place, which is the same list the activity holds as items.
	 */
	public void clearItems() {
		items.clear();
		this.notifyDataSetChanged();
	}
	
	public void setItems(List<GeOilStationListRequest.OilStationItems> mItems) {
		items = mItems;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView through the holder tag, so each visibility below is set in both branches
	 * and a recycled row never keeps stale dividers.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OilStationViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new OilStationViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_station_list_item, null);
			viewHolder.titleText = (TextView) convertView
					.findViewById(R.id.config_station_no);
			viewHolder.valueText = (TextView) convertView
					.findViewById(R.id.config_station_name);
			viewHolder.priceText = (TextView) convertView
					.findViewById(R.id.config_station_distance);
			viewHolder.unitText = (TextView) convertView
					.findViewById(R.id.config_station_address);
			viewHolder.iconView = convertView
					.findViewById(R.id.config_station_navigate);
			viewHolder.dividerView = convertView
					.findViewById(R.id.divider);
			viewHolder.rootView = convertView
					.findViewById(R.id.bossbox_station_item_top_divider);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OilStationViewHolder) convertView.getTag();
		}
		// The top divider is hidden only on the first row, and the bottom divider is shown only on
		// the last.
		if (position == 0){
			viewHolder.rootView.setVisibility(View.GONE);
		} else{
			viewHolder.rootView.setVisibility(View.VISIBLE);
		}
		if (position == getCount() -1 ) {
			viewHolder.dividerView.setVisibility(View.VISIBLE);
		}else{
			viewHolder.dividerView.setVisibility(View.GONE);
		}
		// The row number is position + 1, the same 1-based number passed to the map as NUM.
		viewHolder.titleText.setText(String.valueOf(position + 1));
		OilStationItems item  = items.get(position);
		viewHolder.valueText.setText(item.name);
		viewHolder.priceText.setText(formatDistance(item.distance) + "米");
		viewHolder.unitText.setText(item.address);
		// A new listener is attached on every bind so a recycled row navigates to its current
		// item.
		viewHolder.iconView.setOnClickListener(new NavigateClickListener(this, item));
		return convertView;
	}
	@Override
	public int getPositionForSection(int section) {
		return 0;
	}
	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}
	
	@Override
	public Object[] getSections() {
		return null;
	}

}

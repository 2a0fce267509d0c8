/*
 * Feeds an expandable list where each group is one device from mDevicesList and each group has
 * exactly four child rows: serial number, software version, hardware version and other. Group rows
 * show a 1-based index and the device name. Child rows take their label from the devices_types
 * string array and append the current value. When changeStatus is "1", a child row also shows the
 * old value and an exclamation icon. mDevicesList is public and is never assigned here; while it
 * is null the list has no groups.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetDevicesListRequest;

import java.util.ArrayList;

public class DecicesListAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "DecicesListAdapter";

    /**
     * Child labels indexed by child position 0..3. getChildView reads parts[childPosition], so the
     * array resource needs at least four entries.
     */
    String[] parts;

	private Context mContext;
	/**
	 * Devices shown as groups. A null list counts as empty in getGroupCount.
	 */
	public ArrayList<GetDevicesListRequest.DevicesItems> mDevicesList;

	public DecicesListAdapter(Context c) {
		mContext = c;
		parts = mContext.getResources().getStringArray(R.array.devices_types);
	}

	@Override
	public int getGroupCount() {
		boolean empty = mDevicesList == null ? true : false;
		return empty ? 0 : mDevicesList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every device always gets four children, one per SubItem field getChild can return, even
		// when some of those fields are null.
		return 4;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mDevicesList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		GetDevicesListRequest.DevicesItems items = mDevicesList.get(groupPosition);
		GetDevicesListRequest.SubItem item = null;
		// Fixed child order: 0 serial, 1 software, 2 hardware, 3 other. Any other position falls
		// back to the serial number, and any of these fields may be null.
		switch (childPosition) {
		case 0:
			item = items.searialNumber;
			break;
		case 1:
			item = items.softwareVersion;
			break;
		case 2:
			item = items.hardwareVersion;
			break;
		case 3:
			item = items.other;
			break;
		default:
			item = items.searialNumber;
		}
		return item;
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

			holder.uptext = (TextView) convertView.findViewById(R.id.index);
			holder.downtext = (TextView) convertView
					.findViewById(R.id.system_name);
			holder.img = (ImageView) convertView.findViewById(R.id.right_image);
			// Styling is set only when the row is inflated. Rebinding below changes only the text,
			// so recycled group rows keep it.
			holder.uptext.setBackgroundResource(R.drawable.icon_condition_number);
			holder.uptext.setTextColor(mContext.getResources().getColor(R.color.dignosising_device_title_color));
			holder.downtext.setTextColor(mContext.getResources().getColor(R.color.dignosising_device_title_color));
			holder.img.setVisibility(View.GONE);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GetDevicesListRequest.DevicesItems item = (GetDevicesListRequest.DevicesItems) getGroup(groupPosition);

		// The index is 1-based, so group 0 displays "1".
		holder.uptext.setText(String.valueOf(groupPosition + 1));
		holder.downtext.setText(item.deviceName);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.devices_list_item, null);
			holder.uptext = (TextView) convertView.findViewById(R.id.old_info);
			holder.downtext = (TextView) convertView
					.findViewById(R.id.new_info);
			holder.img = (ImageView) convertView.findViewById(R.id.img);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The returned item may be null if the device lacks that entry; such a row shows only its
		// label.
		GetDevicesListRequest.SubItem item = (GetDevicesListRequest.SubItem) getChild(groupPosition, childPosition);
		if (item == null) {
			// Resource id 0 removes any icon left on a recycled row.
			holder.img.setBackgroundResource(0);
			holder.uptext.setText(parts[childPosition]);
			holder.downtext.setVisibility(View.GONE);
			return convertView;
		}

		// 1改变、0没改变
		if ("1".equals(item.changeStatus)) {
			// Changed entry: the label plus the new value goes on top, and the old value,
			// formatted through formar_code, goes below.
			holder.img.setBackgroundResource(R.drawable.icon_exclamation);
			holder.uptext.setText(parts[childPosition] + item.newInfo);
			holder.downtext.setText(mContext.getString(R.string.formar_code, item.oldInfo));
			
			// Shown again explicitly, because a recycled row may have hidden it in the null or
			// unchanged branch.
			holder.downtext.setVisibility(View.VISIBLE);
		} else {
			// Any changeStatus other than "1", including null, counts as unchanged and shows only
			// the label with the new value.
			holder.img.setBackgroundResource(R.drawable.icon_right);
			holder.uptext.setText(parts[childPosition] + item.newInfo);
			holder.downtext.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	static final class ViewHolder {
		ImageView img;
		TextView downtext;
		TextView uptext;
	}

}

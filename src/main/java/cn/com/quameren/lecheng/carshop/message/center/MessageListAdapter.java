/*
 * Backs a message-center list for one category: it holds the loaded message items and a list of
 * selected item indices, and fills each row from a cached MessageItemHolder. Callers add pages of
 * items with addItems, switch selection mode with setSelectionMode, then toggle, select all or
 * remove selected rows, and these methods call notifyDataSetChanged so the list redraws. getView
 * picks each row's icon, content text and badge from the category and from keywords found in the
 * item's subType.
 */
package cn.com.quameren.lecheng.carshop.message.center;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.message.center.request.GetCategoryMessageRequest.CategoryMessageItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
	/**
	 *  0-alert;
	 *  1-maintenance
	 *  2-service
	 * */
	private int category;
	//安全告警消息中关键字
	public static final String[] alertKeywords = new String[]{
		"震","移","点","安"
	};
	//维修提醒消息中关键字
	public static final String[] maintenanceKeywords = new String[]{
		"压","油","养"
	};
	//服务提醒消息中关键字
	public static final String[] serviceKeywords = new String[]{
		"章","约","费"
	};
	
	
	public MessageListAdapter(Context context,int category) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.category = category;
	}

	Context context;
	/**
	 * Loaded messages in display order; items from a refresh go in at the front.
	 */
	ArrayList<CategoryMessageItems> items = new ArrayList<CategoryMessageItems>();
	/**
	 * Indices into items of the checked rows, kept as Integer objects; getSelectedIds and
	 * removeSelected read them as indices into items.
	 */
	ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
	LayoutInflater inflater;
	boolean selectionMode;
	

	public ArrayList<String> getSelectedIds() {
		ArrayList<String> result = new ArrayList<String>();
		for (int i : selectedPositions) {
			result.add(items.get(i).id);
		}
		return result;
	}

	/**
	 * Turns a list position into an item index by subtracting one, so position 3 flips index 2;
	 * new Integer makes remove match the value rather than treat it as an index.
	 */
	public void toggleSelection(int position) {
		if (selectedPositions.contains(position - 1)) {
			selectedPositions.remove(new Integer(position - 1));
		} else {
			selectedPositions.add(position - 1);
		}
		notifyDataSetChanged();
	}

	public void addItems(List<CategoryMessageItems> items, boolean refresh) {
		if (refresh) {
			//刷新时将未加载过的数据插入到列表头部
			for (int i = items.size() - 1; i >= 0; i--) {
				CategoryMessageItems temp = items.get(i);
				if (!this.items.contains(temp)) {
					this.items.add(0, temp);

				}
			}
		} else {
			// Appending a page adds every item with no duplicate check.
			this.items.addAll(items);
		}

		notifyDataSetChanged();
	}

	public void setSelectionMode(boolean mode) {
		selectionMode = mode;
		notifyDataSetChanged();
	}

	public int getSelectedCount() {
		return selectedPositions.size();
	}

	public CategoryMessageItems getMessageItem(int index){
		// Returns null only when the list is empty; an index past the end falls back to the last
		// item, so index 7 on a 5-item list returns item 4.
		if (items.size() == 0) {
			return null;
		} else {
			if (index < items.size()) {
				return items.get(index);
			} else {
				return items.get(items.size() - 1);
			}
		}
	}
	public void removeSelected() {
		// Sorting, then removing from the highest index down, keeps the lower indices valid: with
		// selection {3,1}, index 3 goes first, then 1. intValue() makes remove work by index
		// rather than by value.
		Collections.sort(selectedPositions);
		if (selectedPositions.size() >= 1) {
			
			for(int i = selectedPositions.size()-1; i>=0; i--){
				items.remove(selectedPositions.get(i).intValue());
			}
			selectedPositions.clear();
			notifyDataSetChanged();
		}
	}

	public void selectAll() {
		selectedPositions.clear();
		// Selects every index from 0 to getCount() minus one, replacing any earlier selection.
		for (int i = 0; i < getCount(); i++) {
			selectedPositions.add(i);
		}
		notifyDataSetChanged();
	}

	public void clearSelection() {
		selectedPositions.clear();
		notifyDataSetChanged();
	}

	public boolean isAllSelected() {
		// True when the selected count equals the item count, including when both are zero.
		return selectedPositions.size() == getCount();
	}

	public void resetSelection() {
		// Unlike clearSelection, this does not notify, so rows keep their checked look until the
		// next redraw.
		selectedPositions.clear();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getMessageItem(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageItemHolder holder;
		// A new row is inflated and its views cached in a holder stored as the tag; a recycled row
		// gets its holder back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_message_list, parent,false);
			holder = new MessageItemHolder(this);
			holder.titleText = (TextView) convertView.findViewById(R.id.item_title);
			holder.contentText = (TextView) convertView.findViewById(R.id.item_content);
			holder.timeText = (TextView) convertView.findViewById(R.id.item_time);
			holder.iconView = (ImageView) convertView.findViewById(R.id.item_image);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.new_message_dot);
			holder.checkBox = (ImageView) convertView.findViewById(R.id.item_checkbox);
			holder.topSpace = convertView.findViewById(R.id.near_title_space);
			holder.topDivider = convertView.findViewById(R.id.divider_top);
			holder.bottomSpace = convertView.findViewById(R.id.near_bottom_space);
			holder.bottomDivider   = convertView.findViewById(R.id.divider_bottom);
			convertView.setTag(holder);
		} else {
			holder = (MessageItemHolder) convertView.getTag();
		}

		// Each branch sets the dividers because a recycled row keeps the visibility set for its
		// earlier position; the first row has no top space or dividers, and of the other rows only
		// the last shows the bottom divider.
		if (position == 0) {
			holder.topSpace.setVisibility(View.GONE);
			holder.topDivider.setVisibility(View.GONE);
			holder.bottomDivider.setVisibility(View.GONE);
		}else {
			if(position == getCount()-1){
				holder.bottomDivider.setVisibility(View.VISIBLE);
			}else{
				holder.bottomDivider.setVisibility(View.GONE);
			}
			holder.topSpace.setVisibility(View.VISIBLE);
			holder.topDivider.setVisibility(View.VISIBLE);
		}

		CategoryMessageItems item = getMessageItem(position);
		if (null != item) {
			holder.titleText.setText(item.subType);
			holder.timeText.setText(item.receivedTime);
			
			// Category 0 shows the address and hides the badge, categories 1 and 2 show the
			// content; keywords are checked in array order and the first one found in subType
			// chooses the icon.
			switch (category) {
			case 0:
				holder.contentText.setText(item.address);
				if (item.subType.contains(alertKeywords[0])) {
					//震动
					holder.iconView.setBackgroundResource(R.drawable.message_center_alert_sensor_bg);
					
				} else if(item.subType.contains(alertKeywords[1])){
					//位移
					holder.iconView.setBackgroundResource(R.drawable.message_center_alert_move_bg);
				} else if(item.subType.contains(alertKeywords[2])){
					holder.iconView.setBackgroundResource(R.drawable.message_center_alert_device_bg);
				} else if(item.subType.contains(alertKeywords[3])){
					// For this keyword the content replaces the address set above.
					holder.iconView.setBackgroundResource(R.drawable.bulltin_info);
					holder.contentText.setText(item.content);
				}
				holder.badgeView.setVisibility(View.GONE);
				break;
			case 1:
				if (item.subType.contains(maintenanceKeywords[0])) {
					holder.iconView.setBackgroundResource(R.drawable.message_center_maintenance_tyre_bg);
					holder.badgeView.setVisibility(View.GONE);
				} else if (item.subType.contains(maintenanceKeywords[1])) {
					holder.iconView.setBackgroundResource(R.drawable.message_center_maintenance_oil_bg);
					holder.badgeView.setVisibility(View.GONE);
				} else if (item.subType.contains(maintenanceKeywords[2])){
					holder.iconView.setBackgroundResource(R.drawable.message_center_maintenance_repair_bg);
					// Among the maintenance keywords only the third one makes the badge visible.
					holder.badgeView.setVisibility(View.VISIBLE);
				}
				holder.contentText.setText(item.content);
				
				break;
			case 2:
				// The badge is shown by default and is hidden only for an item matching no service
				// keyword whose url is empty.
				holder.badgeView.setVisibility(View.VISIBLE);
				if (item.subType.contains(serviceKeywords[0])) {
					holder.iconView.setBackgroundResource(R.drawable.message_center_service_illegal_bg);
				} else if (item.subType.contains(serviceKeywords[1])) {
					holder.iconView.setBackgroundResource(R.drawable.message_center_server_order_bg);
				} else if (item.subType.contains(serviceKeywords[2])) {
					holder.iconView.setBackgroundResource(R.drawable.message_center_server_bill_bg);
				} else {
					holder.iconView.setBackgroundResource(R.drawable.message_center_service_announcement_bg);
					if(TextUtils.isEmpty(item.url)){
						holder.badgeView.setVisibility(View.GONE);
					}
				}
				holder.contentText.setText(item.content);
				break;
			default:
				break;
			}
			
			if (selectionMode) {
				holder.checkBox.setVisibility(View.VISIBLE);
				holder.checkBox.setSelected(selectedPositions.contains(Integer.valueOf(position)));
			} else {
				// INVISIBLE rather than GONE keeps the checkbox's space in the row.
				holder.checkBox.setVisibility(View.INVISIBLE);
			}
		}
		
		
		return convertView;
	}

}

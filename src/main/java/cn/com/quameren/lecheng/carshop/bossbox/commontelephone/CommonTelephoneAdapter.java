/*
 * Binds the entries of the contacts string array to list rows in an order kept as a list of item
 * indexes. The constructor parses each entry into a ContactItem. It takes that order from
 * PreferenceStore.telephoneIndexes, from saved preferences or as 0..n-1, and shares the list
 * object with PreferenceStore. getItem and getItemId map row positions through the order. getView
 * adds headers at positions 0, 2 and 8 and styles buttons from position 2 on by the editable flag.
 * ItemClickListener dials or swaps order entries.
 */
package cn.com.quameren.lecheng.carshop.bossbox.commontelephone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.pushserver.util.MessageLogger;

import java.util.ArrayList;

public class CommonTelephoneAdapter extends BaseAdapter {
	/**
	 * Row positions of the two swap targets in edit mode; ItemClickListener repeats 2 and 8 as
	 * literals.
	 */
	private final int pinnedStartIndex = 2, pinnedEndIndex = 8;
	private int[] icons;
	private ArrayList<ContactItem> items = new ArrayList<ContactItem>();
	private String[] rawItems;

	private LayoutInflater inflater;
	ArrayList<Integer> order = new ArrayList<Integer>();

	Context context;
	boolean editable;

	{
		icons = new int[] { R.drawable.telephone_ic_1, 
				R.drawable.telephone_ic_2,
				R.drawable.telephone_ic_3, R.drawable.telephone_ic_4,
				R.drawable.telephone_ic_5, R.drawable.telephone_ic_6,
				R.drawable.telephone_ic_7, R.drawable.telephone_ic_8,
				R.drawable.telephone_ic_9, R.drawable.telephone_ic_10,
				R.drawable.telephone_ic_11, R.drawable.telephone_ic_12,
				R.drawable.telephone_ic_13, R.drawable.telephone_ic_14,
				R.drawable.telephone_ic_15, R.drawable.telephone_ic_16,
				R.drawable.telephone_ic_17, R.drawable.telephone_ic_18,
				R.drawable.telephone_ic_19, R.drawable.telephone_ic_20 };

	}

	public CommonTelephoneAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		rawItems = context.getResources().getStringArray(
				R.array.contacts);
		this.context = context;
		int noListSize=0;
		int iconLocation;
		// A non-null static list is reused as is, so order changes made earlier in the process
		// carry over without reading preferences.
		if (PreferenceStore.telephoneIndexes != null) {
			order = PreferenceStore.telephoneIndexes;
			MessageLogger.d("SpManager.listIndex != null");
		} else {
			// Saved indexes are used only when their count matches the array length; any other
			// count falls back to the identity order.
			if (PreferenceStore
					.getCommonTelephoneIndexes(context).size() == rawItems.length) {
				order = PreferenceStore
						.getCommonTelephoneIndexes(context);
				PreferenceStore.telephoneIndexes = order;
				MessageLogger.d("get noList init");

			} else {
				for (int i = 0; i < rawItems.length; i++) {
					order.add(i);
				}
				PreferenceStore.telephoneIndexes = order;
				MessageLogger.d("noList init");
			}
		}

		ContactItem item;
		for (int j = 0; j < rawItems.length; j++) {
			MessageLogger.d("j = " + j);

			item = new ContactItem();
			// Each raw entry is split on colons: field 0 is ignored and fields 1 to 5 fill phone,
			// name, detail, number and status, so an entry needs at least six fields.
			String[] strs = rawItems[j].split(":");
			item.phone = strs[1];
			item.name = strs[2];
			item.detail = strs[3];
			item.number = strs[4];
			item.status = strs[5];
			item.backgroundRes = R.drawable.btn_icon_ic_yellow_selector;
			// 只有状态为"2"的条目带图标，图标按这类条目的顺序依次分配
			if (!item.status.equals("2")) {
				noListSize++;
			} else {
				// noListSize counts earlier entries whose status is not "2", so iconLocation is
				// the number of status-"2" entries before this one; for statuses "0", "1", "2" the
				// third entry gets icons[0].
				iconLocation=j-noListSize;
				item.iconRes = icons[iconLocation];
			} 
			items.add(item);
		}
		MessageLogger.d(items.toString());
		MessageLogger.d(PreferenceStore
				.getCommonTelephoneIndexes(context).toString());
	}

	/**
	 * Points at the button of the row bound most recently; getView sets it before calling
	 * updateButtonState.
	 */
	public Button currentButton;

	@SuppressLint("ResourceAsColor")
	public void updateButtonState(Button button, boolean pinned, int position) {

		if (pinned) {
			button.setBackgroundResource(R.drawable.btn_icon_ic_yellow_selector);
			button.setText("");
		} else {
			if ((position == pinnedStartIndex) || (position == pinnedEndIndex)) {

				currentButton.setBackgroundResource(R.color.btn_blue_selector);
				currentButton.setText(R.string.commontepphone_pinned);
				currentButton.setClickable(false);
				currentButton.setTextColor(context.getResources().getColor(
						R.color.lc_sale_title_bg));
			} else {
				button.setBackgroundResource(R.color.btn_blue_selector);
				button.setText(R.string.edit_message_button_start);
				currentButton.setTextColor(context.getResources().getColor(
						R.color.lc_split_line));
			}
		}
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		MessageLogger.d("postion:" + i);
		MessageLogger.d("getpostion:" + String.valueOf(order.get(i)));
		MessageLogger.d(items.get(order.get(i)).toString());
        // Positions map through "order", which holds one entry per contact in the array.
        return items.get(order.get(i));
	}

	@Override
	public long getItemId(int i) {
		// The id is the item index, not the row position, so it follows an entry after reordering.
		return order.get(i);
	}

	@SuppressLint("ResourceAsColor")
	public View getView(int i, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View rowView = convertView;

		// A recycled row reuses the view lookups cached in its tag; a new row inflates
		// item_contact and caches them.
		if (rowView == null) {
			holder = new ViewHolder(this);
			rowView = inflater.inflate(R.layout.item_contact, null);
			holder.nameText = (TextView) rowView
					.findViewById(R.id.name);
			holder.numberText = (TextView) rowView
					.findViewById(R.id.number);
			holder.typeText = (TextView) rowView
					.findViewById(R.id.type);
			holder.button = (Button) rowView
					.findViewById(R.id.pinned_button);
			holder.container = (RelativeLayout) rowView
					.findViewById(R.id.pinned_text_layout);
			holder.iconView = (ImageView) rowView.findViewById(R.id.icon);
			holder.statusText = (TextView) rowView
					.findViewById(R.id.status);
			holder.detailText = (TextView) rowView
					.findViewById(R.id.detail);
			holder.tagText = (TextView) holder.container
					.findViewById(R.id.pinned_text);
			rowView.setTag(holder);
		} else {
			holder = (ViewHolder) rowView.getTag();
		}

		ContactItem item = (ContactItem) this.getItem(i);
		holder.button.setBackgroundResource(R.drawable.btn_icon_ic_yellow_selector);
		holder.nameText.setText(item.name);
		holder.numberText.setText(item.number);
		holder.typeText.setText(item.phone);
		holder.detailText.setText(item.detail);
		holder.statusText.setText(item.status);
		
		currentButton = holder.button;

		if (holder.statusText.getText().equals("0")||holder.statusText.getText().equals("1")) {
			holder.iconView.setVisibility(View.GONE);
		} else {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.iconView.setImageResource(item.iconRes);
		}

		// Headers sit at fixed row positions 0, 2 and 8, whichever entry the order places there.
		if (i == pinnedStartIndex) {
			holder.container.setVisibility(View.VISIBLE);
			holder.tagText.setText(R.string.commontepphone_restpaint);
		} else if (i == pinnedEndIndex) {
			holder.container.setVisibility(View.VISIBLE);
			holder.tagText.setText(R.string.commontepphone_repaint);
		} else if (i == 0) {
			holder.container.setVisibility(View.VISIBLE);
			holder.tagText.setText(R.string.title_setting_common_phone);
		} else {
			holder.container.setVisibility(View.GONE);
		}

		// Rows 0 and 1 never take part in editing and always keep the plain yellow button.
		if (i >= pinnedStartIndex) {
			updateButtonState(currentButton, !editable, i);
		} else {
			currentButton.setBackgroundResource(R.drawable.btn_icon_ic_yellow_selector);
			currentButton.setText("");
		}

		// A new listener per bind captures the current position and item, replacing the one from
		// the row's previous use.
		holder.button.setOnClickListener(new ItemClickListener(this, i, item));

		return rowView;
	}
}

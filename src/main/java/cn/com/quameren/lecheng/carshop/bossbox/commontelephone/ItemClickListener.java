/*
 * Handles taps on a row's button. Rows 0 and 1, and any row outside edit mode, dial the entry's
 * phone; in edit mode the row swaps places with the entry at position 2 or 8.
 */
package cn.com.quameren.lecheng.carshop.bossbox.commontelephone;

import android.view.View;

import cn.com.quameren.pushserver.util.MessageLogger;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.util.NumberFormatUtil;

class ItemClickListener implements View.OnClickListener {
	final CommonTelephoneAdapter adapter;
	final int position;
	final ContactItem item;

	ItemClickListener(CommonTelephoneAdapter adapter,
			int position, ContactItem item) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(final View v) {
		if (position < 2) {
			NumberFormatUtil.dial(adapter.context, item.phone.toString());
		} else if (!adapter.editable) {
			NumberFormatUtil.dial(adapter.context, item.phone.toString());
		} else {
			// 编辑模式下，将点击的条目与置顶位置的条目互换
			if (position < 8) {
				int tempsaveStart = adapter.order.get(2);
				adapter.order.set(2,
						adapter.order.get(position));
				adapter.order.set(position, tempsaveStart);
				MessageLogger.d("postion:" + position);
				MessageLogger.d("tempsaveStart:" + tempsaveStart);
				MessageLogger.d("saveStart:2");
			} else {
				int tempsaveEnd = adapter.order.get(8);
				adapter.order.set(8,
						adapter.order.get(position));
				adapter.order.set(position, tempsaveEnd);
			}
			PreferenceStore.telephoneIndexes = adapter.order;
			adapter.notifyDataSetChanged();

		}
	}
}

/*
 * Reacts to adapter changes on a ViewFlow. onChanged searches the adapter for the item equal to
 * the currently shown child, stores the first match in flow.selectedIndex, then calls
 * flow.refreshViews. onInvalidated does nothing.
 */
package cn.com.quameren.lecheng.carshop.login.guide;

import android.database.DataSetObserver;
import android.view.View;

class ViewFlowDataObserver extends DataSetObserver {
	final ViewFlow flow;

	ViewFlowDataObserver(ViewFlow flow) {
		this.flow = flow;
	}

	@Override
	public void onChanged() {
		View view = flow.getChildAt(flow.currentChildIndex);
		// No child at currentChildIndex leaves selectedIndex unchanged, but the views are still
		// refreshed.
		if (view != null) {
			for (int index = 0; index < flow.adapter.getCount(); index++) {
				if (view.equals(flow.adapter.getItem(index))) {
					// break keeps the first matching index if equal items repeat.
					flow.selectedIndex = index;
					break;
				}
			}
		}
		flow.refreshViews();
	}

	@Override
	public void onInvalidated() {
	}
}

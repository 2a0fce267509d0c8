/*
 * One-shot global layout listener. It unregisters flow.layoutListener and then selects
 * flow.selectedIndex, so the selection is applied after layout.
 */
package cn.com.quameren.lecheng.carshop.login.guide;

import android.view.ViewTreeObserver;

/**
 * 
 * @Desc 指定appear item
 * 
 */
class ViewFlowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
	
	final ViewFlow flow;
	
	ViewFlowLayoutListener(ViewFlow flow) {
		this.flow = flow;
	}

	@Override
	public void onGlobalLayout() {
		// Removal comes first so later layout passes do not select again.
		flow.getViewTreeObserver().removeGlobalOnLayoutListener(flow.layoutListener);
		flow.setSelection(flow.selectedIndex);
	}

}

/*
 * Records a row's checked state in the adapter's shared position list, then reports the new
 * checked count and the row total to the adapter's progress listener.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.widget.CompoundButton;

import cn.com.quameren.util.LogUtil;

class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    final YearlyInspectionAdapter adapter;
    final int position;
    ItemCheckListener(YearlyInspectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LogUtil.debug("checked:"+isChecked);
        if (isChecked) {
            // The contains test keeps each position at most once, so the list size equals the
            // number of checked rows.
            if(!adapter.checkedPositions.contains(position)) {
                adapter.checkedPositions.add(position);
            }
        } else {
            // Boxing forces remove(Object); remove(int) would drop the element at that index
            // instead.
            adapter.checkedPositions.remove(new Integer(position));
        }
        adapter.listener.updateProgress(adapter.checkedPositions.size(), adapter.getCount());
    }
}

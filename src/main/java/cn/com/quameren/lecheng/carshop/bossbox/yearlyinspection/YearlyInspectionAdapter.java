/*
 * Backs a list of yearly-inspection check boxes whose labels come from a string-array resource,
 * leaving out two named items in exemption mode. Checked rows are tracked by position in
 * checkedPositions, which ItemCheckListener updates on each toggle and which can be restored from
 * or saved to PreferenceStore. Each toggle reports the checked count and the row count to the
 * ProgressListener given at construction.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YearlyInspectionAdapter extends BaseAdapter {

    ProgressListener listener;
    private String[] itemNames;
    public List items = new ArrayList();
    public ArrayList<Integer> checkedPositions = new ArrayList<>();

    private LayoutInflater inflater;

    public YearlyInspectionAdapter(ProgressListener listener, boolean isExemption, boolean clearCheckedItems) {
        this.listener = listener;

        inflater = LayoutInflater.from(MainApplication.appContext);
        itemNames = MainApplication.appContext.getResources().getStringArray(R.array.yearly_inspection_items);

        if (isExemption) {
            for (int i = 0; i < itemNames.length; i++) {
                // Exemption drops the items whose text equals the jiaolian_jiegou or biansu_qi
                // string; every other item keeps its resource order.
                if (!itemNames[i].toString().equals(MainApplication.appContext.getString(R.string.jiaolian_jiegou))
                        && !itemNames[i].toString().equals(MainApplication.appContext.getString(R.string.biansu_qi))) {
                    items.add(itemNames[i]);
                }
            }
        } else {
            items.addAll(Arrays.asList(itemNames));
        }

        if(clearCheckedItems){
            checkedPositions.clear();
        } else {
            // Restoring replaces the list object with the stored one, so the saved positions must
            // match the current item order.
            checkedPositions = PreferenceStore.getCarCheckStatuses(MainApplication.appContext);
        }

    }

    private SpannableString createSpannable(String items, int start, int end) {
        SpannableString text = new SpannableString(items);
        // The 20-pixel absolute size covers characters from start up to, but not including, end.
        text.setSpan(new AbsoluteSizeSpan(20), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public int getCheckedCount(){
        return checkedPositions.size();
    }

    public void setExemption(boolean isExemption,boolean clearCheckedItems) {
        String insp_kaj = MainApplication.appContext.getString(R.string.jiaolian_jiegou);
        String insp_garbage = MainApplication.appContext.getString(R.string.biansu_qi);
        LogUtil.debug("isExemption:"+isExemption);
        if (isExemption) {
            // remove(Object) matches by equality and does nothing when the text is absent, so
            // repeated exemption calls leave the list unchanged.
            items.remove(insp_kaj);
            items.remove(insp_garbage);
        } else {
            if(!items.contains(insp_kaj)) {
                // The items go back in at fixed indexes 5 and 6, so at least five items must
                // remain for the first insert.
                items.add(5, insp_kaj);
            }

            if(!items.contains(insp_garbage)) {
                items.add(6, insp_garbage);
            }
        }

        if(clearCheckedItems){
            clearChecked();
        }
        // Called even without clearing, because the row count and labels may have changed.
        notifyDataSetChanged();
    }

    public void clearChecked(){
        checkedPositions.clear();
        notifyDataSetChanged();
    }

    public void saveChecked(){
        PreferenceStore.saveCarCheckStatuses(MainApplication.appContext, checkedPositions);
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckBoxHolder holder;
        if (convertView == null) {
            holder = new CheckBoxHolder();
            convertView = inflater.inflate(R.layout.detect_car_checkbox, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.detect_car_checkBox);
            convertView.setTag(holder);
        } else {
            holder = (CheckBoxHolder) convertView.getTag();
        }
        if(position==0){
            // Only the first label has its parenthesised part, brackets included, drawn at 20 px;
            // for "AB(cd)" the span runs from 2 to 6. That text must contain "(", since indexOf
            // returns -1 otherwise and setSpan rejects it.
            holder.checkBox.setText(createSpannable(items.get(position).toString(),items.get(position).toString().indexOf("("),items.get(position).toString().indexOf(")")+1));
        }else {
            holder.checkBox.setText(items.get(position).toString());
        }
        // The listener is replaced before setChecked because a recycled view still carries the
        // listener of its previous position; setting the state first would fire that old listener
        // and change the wrong entry.
        holder.checkBox.setOnCheckedChangeListener(new ItemCheckListener(this,position));
        holder.checkBox.setChecked(checkedPositions.contains(position));


        return convertView;
    }
}

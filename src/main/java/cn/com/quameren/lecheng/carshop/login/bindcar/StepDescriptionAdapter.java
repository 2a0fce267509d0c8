/*
 * Supplies a fixed three-row list of step descriptions. Each row pairs a background drawable with
 * a string, both chosen by row position from two parallel arrays. Row 0 gets the third description
 * and third spot drawable, and row 2 gets the first, so the steps appear in reverse order.
 */
package cn.com.quameren.lecheng.carshop.login.bindcar;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;

public class StepDescriptionAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Must stay the same length as backgroundResIds, since getCount reads that array while getView
     * indexes both.
     */
    private final int[] textResIds = { R.string.login_third_desc,
            R.string.login_second_desc, R.string.login_first_desc };
    
    private final int[] backgroundResIds = { R.drawable.login_spot_3_bg,
            R.drawable.login_spot_2_bg, R.drawable.login_spot_1_bg };
    
    private Activity hostActivity;
    final LastStepDescriptionActivity activity;
    
    public StepDescriptionAdapter(LastStepDescriptionActivity lastStepDescriptionActivity, Activity activity) {
    	this.activity = lastStepDescriptionActivity;
        hostActivity = activity;
        inflater = (LayoutInflater) hostActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return backgroundResIds.length;
    }

    @Override
    public Object getItem(int position) {
        // The rows carry no data object, so the position itself is returned as the item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No holder is kept; a recycled row is re-bound by looking both views up again.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.login_pre_vin_step_description_item, null);
        }
        convertView.findViewById(R.id.login_step_selector).
                setBackgroundResource(backgroundResIds[position]);
        TextView textView = (TextView) convertView
                .findViewById(R.id.login_step_text);
        textView.setText(hostActivity.getResources().getString(
                textResIds[position]));
        return convertView;
    }
}

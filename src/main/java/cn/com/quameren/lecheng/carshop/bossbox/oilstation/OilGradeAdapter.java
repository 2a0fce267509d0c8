/*
 * Drives a one-group expandable list used as a radius drop-down. The group row shows the chosen
 * radius label and an indicator that changes with expansion, and the three children list the
 * choices with an icon on the chosen one. The owner calls setSelectedGrade after a pick, which
 * redraws both rows. The child index is also the index into the activity's radius options, so the
 * label order must match them.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilstation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;

public class OilGradeAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * The position of each label matches radiusOptions in OilStationListActivity and radii in
     * OilStationMap, since only the index links them.
     */
    private static final String[] labels = {"1000米", "3000米", "5000米"};

    /**
     * Defaults to index 2, the last label, the same as the activity's starting selection.
     */
    private int selectedGrade = 2;

    public OilGradeAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setSelectedGrade(int selectedGrade) {
        this.selectedGrade = selectedGrade;
        notifyDataSetChanged();
    }

    /**
     * The single group always has the three labels as children, whatever groupPosition is.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return labels.length;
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

    /**
     * Inflates a new view on every call and does not reuse convertView. Only the selected child
     * gets the highlight colour, while the others keep the layout's text colour.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View childView;
        childView = LayoutInflater.from(context).inflate(R.layout.activity_station_filter_item, null);
        TextView label = (TextView) childView.findViewById(R.id.config_station_filter_item_text);
        ImageView icon = (ImageView) childView.findViewById(R.id.config_station_filter_item_icon);
        if (childPosition == selectedGrade) {
            icon.setVisibility(View.VISIBLE);
            label.setTextColor(context.getResources().getColor(R.color.bossbox_oil_station_filter_selected));
        } else {
            icon.setVisibility(View.GONE);
        }
        label.setText(labels[childPosition]);
        return childView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View groupView;
        groupView = LayoutInflater.from(context).inflate(R.layout.activity_station_filter_group, null);
        ImageView indicator = (ImageView) groupView.findViewById(R.id.config_station_filter_group_indicator);
        TextView label = (TextView) groupView.findViewById(R.id.config_station_filter_group_text);
        // The header repeats the chosen label; for example, selectedGrade 0 shows the first label.
        label.setText(labels[selectedGrade]);
        // Expanded and collapsed states each get their own indicator background.
        if (isExpanded)
            indicator.setBackgroundResource(R.drawable.bossbox_oil_station_filter_expand_indicator);
        else
            indicator.setBackgroundResource(R.drawable.bossbox_oil_station_filter_indicator);
        return groupView;
    }

}

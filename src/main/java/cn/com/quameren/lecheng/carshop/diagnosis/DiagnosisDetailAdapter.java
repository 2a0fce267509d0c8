/*
 * Backs an expandable list of detail rows. Each group is one scanned item showing a device icon
 * and a fault code, and its single child shows the code info for that item. Group count and
 * lookups come from the scan items set through setScanItems. The holders bind data read from the
 * activity's current entry and its code info cache, so scan items must be set before the list asks
 * for any count or view. Row views are reused through holders stored in their tags.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetCodeInfoRequest.CodeInfoBean;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.ScanItems;

import java.util.List;

class DiagnosisDetailAdapter extends BaseExpandableAdapter {
    final DiagnosisDetailActivity activity;
    private LayoutInflater inflater;
    private List<ScanItems> scanItems;

    public DiagnosisDetailAdapter(DiagnosisDetailActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    // Every group shows exactly one child row.
    @Override
    public int getGroupChildCount(int groupPosition) {
        return 1;
    }

    @Override
    public View getGroupChildView(int groupPosition, int childPosition, boolean isLastChild,
                                  View convertView, ViewGroup parent) {
        final CodeInfoBean codeInfo = getCodeInfo(groupPosition, childPosition);
        DiagnosisItemHolder itemHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_diag_detail, parent, false);
            itemHolder = new DiagnosisItemHolder(activity, convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (DiagnosisItemHolder) convertView.getTag();
        }

        // The child binds the activity entry's item at the same group position, so the scan item
        // list and that entry's items are expected to line up by index.
        itemHolder.bind(activity.diagEntry.items.get(groupPosition), codeInfo);
        return convertView;
    }

    public void setScanItems(List<ScanItems> scanItems) {
        this.scanItems = scanItems;
    }

    public CodeInfoBean getCodeInfo(int groupPosition, int childPosition) {
        // The child position is not used, since each group has exactly one child; the info comes
        // from the activity's cache keyed by the group's scan item id.
        return activity.codeInfoCache.get(scanItems.get(groupPosition).id);
    }

    public ScanItems getScanItem(int position) {
        return scanItems.get(position);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getCodeInfo(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getScanItem(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return scanItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        DiagnosisGroupHolder groupHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_risk_detail, parent, false);
            groupHolder = new DiagnosisGroupHolder(activity, convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (DiagnosisGroupHolder) convertView.getTag();
        }
        // The group header reads from the activity's entry rather than from scanItems, using the
        // position as an index into its items.
        groupHolder.bind(activity.diagEntry, groupPosition);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

/*
 * Feeds one of three accident-type photo lists to a RecyclerView. The constructor picks a label
 * array and a drawable name prefix by index. Binding turns each label and position into a caption,
 * an item picture and a check mark. AccidentViewHolder writes the tapped row into selectedIndex,
 * which drives the highlighted background and getCurrentDescription. markSelected then adds that
 * row to the list of rows already shot, and those rows get the check icon.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.util.LogUtil;

import java.util.ArrayList;

/**
 * 拍摄选项适配器
 */
public class AccidentAdapter extends RecyclerView.Adapter {

    /**
     * index must be 0, 1 or 2; any other value leaves labels and typeCode null, and getItemCount
     * would then throw.
     */
    public AccidentAdapter(int index, AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
        if (selectedSets[index] == null) {
            selectedSets[index] = new ArrayList<Integer>();
        }
        selectedSet = selectedSets[index];
        switch (index) {
            case 0:
                typeCode = "bx1";
                labels = MainApplication.appContext.getResources().getStringArray(R.array.accident_doubling);
                break;
            case 1:
                typeCode = "zw1";
                labels = MainApplication.appContext.getResources().getStringArray(R.array.accident_tailgating);
                break;
            case 2:
                typeCode = "qt1";
                labels = MainApplication.appContext.getResources().getStringArray(R.array.accident_other);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.accident_adapter, parent, false);
        return new AccidentViewHolder(AccidentAdapter.this,view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.log("position::" + position);
        AccidentViewHolder viewHolder = (AccidentViewHolder) holder;
        // The check image goes into the icon's foreground while the item picture goes into its
        // background, so both show at once.
        if (selectedSet.contains(position)) {
            viewHolder.icon.setImageResource(R.drawable.btn_choosed);
        } else {
            viewHolder.icon.setImageResource(R.color.transparent);
        }
        if (position == selectedIndex) {
            viewHolder.container.setBackgroundColor(MainApplication.appContext.getResources().getColor(R.color.splash_checked_color));
        } else {
            viewHolder.container.setBackgroundColor(MainApplication.appContext.getResources().getColor(R.color.white));
        }
        // Labels have the form caption:description, and only the part before the first colon is
        // shown: "A:B" shows "A", and a label with no colon is shown whole.
        String labelSource = labels[position];
        String labelText = labelSource;
        if (labelText.contains(":")) {
            labelText = labelText.substring(0, labelText.indexOf(":"));
        }
        viewHolder.label.setText(labelText);
        // Drawable names are the prefix plus a 1-based, two-digit number: position 0 of list 0
        // gives bx101 and position 11 gives bx112. getIdentifier returns 0 when no such drawable
        // exists.
        int imageIndex = position + 1;
        String resourceName;
        if (imageIndex < 10) {
            resourceName = typeCode + "0" + imageIndex;
        } else {
            resourceName = typeCode + imageIndex;
        }
        int imageResource = resources.getIdentifier(resourceName, "drawable", MainApplication.appContext.getPackageName());
        viewHolder.icon.setBackgroundResource(imageResource);
    }

    /**
     * Records the highlighted row as shot. The same row can be added more than once, which makes
     * no difference to contains().
     */
    public void markSelected() {
        selectedSet.add(selectedIndex);
        notifyDataSetChanged();
    }

    /**
     * Returns the text after the first colon of the highlighted row's label ("A:B" gives "B"), or
     * an empty string when there is no colon.
     */
    public String getCurrentDescription() {
        String labelSource = labels[selectedIndex];
        if (labelSource.contains(":")) {
            String labelText = labelSource.substring(labelSource.indexOf(":") + 1, labelSource.length());
            return labelText;
        }
        return "";
    }

    /**
     * Row the user last tapped. It starts at 0, so the first row is highlighted before any tap.
     */
    int selectedIndex;
    private LayoutInflater inflater = LayoutInflater.from(MainApplication.appContext);
    private Resources resources = MainApplication.appContext.getResources();
    private String[] labels;
    private String typeCode;
    private ArrayList[] selectedSets = new ArrayList[3];
    private ArrayList<Integer> selectedSet;
    AdapterView.OnItemClickListener itemClickListener;
}

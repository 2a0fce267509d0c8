/*
 * Renders the choice dialog's options as list rows, reading the options array and current
 * selection straight from the owning ChooseDialogFragment. Each row shows one option's text and
 * shows its radio icon only when that text equals the dialog's selected value.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;

class ChooseAdapter extends BaseAdapter {

    /**
     * Shared rather than copied, so getCount and getView always reflect the dialog's current
     * choices and selected fields.
     */
    final ChooseDialogFragment dialog;

    ChooseAdapter(ChooseDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return dialog.choices.length;
    }

    @Override
    public Object getItem(int position) {
        return getChoice(position);
    }

    public String getChoice(int position) {
        return dialog.choices[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so no recycled row can
        // carry an old icon state.
        View view = View.inflate(MainApplication.appContext, R.layout.choose_adapter, null);
        TextView textView = (TextView) view.findViewById(R.id.fence_radius_meter);
        ImageView imageView = (ImageView) view.findViewById(R.id.fence_radius_radio);

        textView.setText(getChoice(position));

        // Calling equals on the choice means a null selection just leaves every icon hidden. For
        // example, with selected set to the second entry, only row 1 shows its icon.
        if(getChoice(position).equals(dialog.selected)) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        return view;
    }
}

/*
 * Shows a cancelable, untitled dialog listing string-array options and publishes the one the user
 * taps. onCreate loads the options and the current selection, onCreateView inflates the layout,
 * and onViewCreated attaches a ChooseAdapter that reads both fields back. A tap posts a
 * RadiusEvent on the default EventBus and closes the dialog.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import cn.com.quameren.lecheng.R;

public class ChooseDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener {

    ChooseAdapter adapter;
    /**
     * Read by ChooseAdapter to decide which row shows its radio icon.
     */
    String selected;
    String[] choices;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        choices = getResources().getStringArray(R.array.choose_dialog_fragment);
        // The caller must supply an arguments bundle, because getArguments is dereferenced here. A
        // missing "CHOOSE_EXTRA" key just leaves no row marked.
        selected = getArguments().getString("CHOOSE_EXTRA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(true);
        return inflater.inflate(R.layout.choose_dialog_fragment, container, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The chosen text is taken from the adapter by position, so the event carries the exact
        // string from the resource array.
        RadiusEvent event = new RadiusEvent();
        event.value = adapter.getChoice(position);

        de.greenrobot.event.EventBus.getDefault().post(event);

        // Dismissing after posting means subscribers receive the value even though the dialog
        // closes right away.
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ListView listView = (ListView) view.findViewById(R.id.fence_add_radius_list);

        // The adapter is built here, after onCreate has filled choices and selected, since its
        // first getCount reads the choices array.
        adapter = new ChooseAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }
}

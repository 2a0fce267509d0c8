/*
 * Reacts to the check state in PreferenceStore, read once in onCreate. A state of -1 or -2 shows a
 * matching message with two buttons; any other state skips the prompt, opens PeccancyActivity and
 * dismisses at once. Cancel opens PeccancyActivity. Confirm runs the activity's login check for
 * -2, which needs a BaseActivity host, and otherwise opens PersonalInfoActivity with type 1. Every
 * tap dismisses the dialog.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.activity.PeccancyActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.setting.privateinfo.PersonalInfoActivity;

/**
 * 违章结果Dialog
 */
public class PeccancyResultDialogFragment extends DialogFragment implements View.OnClickListener {


    /**
     * Starts at 0 and is replaced from PreferenceStore in onCreate, before the view is built.
     */
    private int status = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commom_cancel:
                startActivity(new Intent(getActivity(), PeccancyActivity.class));
                break;
            case R.id.commom_ok:
                // Under -2 the host is cast to BaseActivity, so any other activity type fails
                // here.
                if (status == -2) {
                    ((BaseActivity) getActivity()).checkLoginStatus();
                } else {
                    Intent intent = new Intent(getActivity(), PersonalInfoActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
        PeccancyResultDialogFragment.this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = PreferenceStore.getCheckState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.fragment_peccancy_fail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.commom_cancel).setOnClickListener(this);
        view.findViewById(R.id.commom_ok).setOnClickListener(this);
        TextView message = (TextView) view.findViewById(R.id.message_center);
        if (status == -1) {
            message.setText(getResources().getString(
                    R.string.peccancy_measter_unconnected_message));
        } else if (status == -2) {
            message.setText(getResources().getString(
                    R.string.peccancy_no_login_message));
        } else {
            // Any other state, 0 included, needs no prompt: the dialog forwards to
            // PeccancyActivity and closes from within onViewCreated.
            startActivity(new Intent(getActivity(), PeccancyActivity.class));
            PeccancyResultDialogFragment.this.dismiss();
        }
    }
}

/*
 * Asks the user to confirm or cancel and reports the choice to the hosting activity, which must
 * implement PeccancyChoiceListener or onAttach fails with a ClassCastException. The dialog is
 * untitled and is not cancelable, so back presses and outside taps leave it open and only its
 * buttons close it.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.com.quameren.lecheng.R;

public class PeccancyChoiceDialogFragment extends DialogFragment implements View.OnClickListener {

    private PeccancyChoiceListener listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (PeccancyChoiceListener) activity;
    }

    @Override
    public void onClick(View v) {
        // Once onDetach has cleared the listener, taps do nothing, not even dismiss. Otherwise the
        // dialog closes after either button.
        if (listener != null) {
            switch (v.getId()) {
                case R.id.commom_cancel:
                    listener.onCancel();
                    break;
                case R.id.commom_ok:
                    listener.onConfirm();
                    break;
                default:
                    break;
            }
            PeccancyChoiceDialogFragment.this.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        return inflater.inflate(R.layout.fragment_peccancy_choice, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the dialog makes no calls into a detached activity.
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.commom_cancel).setOnClickListener(this);
        view.findViewById(R.id.commom_ok).setOnClickListener(this);
    }
}

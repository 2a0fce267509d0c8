/*
 * Dialog offering save and cancel for a gallery photo: the save button calls the
 * SavePhotoListener's onSave, and any handled click dismisses the dialog, which then drops the
 * listener.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.base.BaseDialogFragment;

/**
 * 保存大图的对话框
 * 
 */
public class SavePhotoDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * 监听器
     */
    private SavePhotoListener callback;

    /**
     * 设置监听器
     * 
     * @param callback
     *            监听器
     */
    public void setCallback(SavePhotoListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, clicks do nothing, not even dismiss; only the save button's id
        // triggers onSave, while cancel and the background just close the dialog.
        if (null != callback) {
            switch (v.getId()) {
                case R.id.cab_beat_save:
                    callback.onSave();
                    break;
                default:
                    break;
            }

            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        return new Dialog(getActivity(), R.style.CarbetaDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.carbeta_dialog_layout, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing the callback means clicks that arrive after dismissal cannot trigger a second
        // save.
        this.callback = null;
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.cab_beat_save)
                .setOnClickListener(this);
        view.findViewById(R.id.cab_beat_cancel)
                .setOnClickListener(this);
        // The root view also listens, so tapping outside the buttons falls to the default branch
        // and dismisses.
        view.setOnClickListener(this);
    }

}

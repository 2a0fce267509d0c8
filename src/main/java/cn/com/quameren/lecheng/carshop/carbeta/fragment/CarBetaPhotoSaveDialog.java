/*
 * A full-screen dialog fragment offering to save a photo: the host registers a
 * CarBetaSavePhotoCallback through the setter, and the save button calls onSave. While a callback
 * is set, a click on the save button, the cancel button or the root view dismisses the dialog.
 * Dismissal clears the callback, so a reused instance needs the setter called again before it is
 * shown.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.base.BaseDialogFragment;

public class CarBetaPhotoSaveDialog extends BaseDialogFragment implements View.OnClickListener {

    private CarBetaSavePhotoCallback carBetaSavePhotoCallback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog with the app's own style resource instead of the default dialog theme;
        // onCreateView supplies the content placed in it.
        return new Dialog(getActivity(), R.style.Save_Photo_Dialog_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.carbeta_icon_save_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.carbeta_photo_save).setOnClickListener(this);
        view.findViewById(R.id.carbeta_icon_photo_cancel).setOnClickListener(this);
        // The root view listens too, so a tap outside the two buttons falls to the default branch
        // and only dismisses.
        view.setOnClickListener(this);
    }

    public void setCarBetaSavePhotoCallback(CarBetaSavePhotoCallback carBetaSavePhotoCallback) {
        this.carBetaSavePhotoCallback = carBetaSavePhotoCallback;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, every click is ignored and the dialog is not dismissed either.
        if (carBetaSavePhotoCallback != null) {
            switch (v.getId()) {
                case R.id.carbeta_photo_save: {
                    carBetaSavePhotoCallback.onSave();
                    break;
                }
                default: {
                    break;
                }
            }

            // Reached by every click while a callback is set; for save, only after onSave has
            // returned.
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dropped before the base dismissal runs, so a later show without calling the setter
        // leaves all clicks ignored.
        carBetaSavePhotoCallback = null;
        super.onDismiss(dialog);
    }

    public interface CarBetaSavePhotoCallback {
        void onSave();
    }

}

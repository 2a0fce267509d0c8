/*
 * Hosts DailyChartDialog and holds the state that the dialog and its load callback share: the
 * loader, the chart view, the home bean, the url, the extension and the temp file.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.quameren.lecheng.carshop.carbeta.CarBetaImageUtil;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaHomeBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class DailyChartDialogFragment extends DialogFragment {

    ImageView chartView;

    ImageLoader imageLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = ImageLoader.getInstance();
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new DailyChartDialog(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A color of 0 is fully transparent, so only the dialog content shows; a touch outside the
        // dialog cancels it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(true);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Set by the dialog from the arguments, not by this fragment.
     */
    CarBetaHomeBean homeBean;

    String chartUrl;

    String imageExtension;

    File imageFile;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the temp file the dialog created for the loaded chart.
        CarBetaImageUtil.deleteTempFile(imageFile);
    }
}

/*
 * A full-width dialog that shows the daily chart image held by its DailyChartDialogFragment.
 * onCreate reads the home bean from the fragment's arguments, derives a file name and extension
 * from the chart url, creates a temp file and loads the image with DailyChartLoadCallback. Without
 * a chart url it dismisses itself. After the image loads, a long press opens SavePhotoDialog,
 * whose save action reuses the same callback.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.CarBetaImageUtil;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaHomeBean;
import cn.com.quameren.util.LogUtil;

public class DailyChartDialog extends AlertDialog implements View.OnLongClickListener {

    final DailyChartDialogFragment owner;

    DailyChartLoadCallback loadCallback = new DailyChartLoadCallback(this);

    public DailyChartDialog(DailyChartDialogFragment fragment, Context context) {
        super(context, R.style.dialog_style);
        owner = fragment;
    }

    private void showChart() {
        setContentView(R.layout.car_beta_daily_chart_layout);

        // The view is stored on the owner so the load callback can set the bitmap and the
        // long-click listener on it.
        owner.chartView = (ImageView) findViewById(R.id.car_beta_daily_chart);

        owner.imageLoader.displayImage(owner.homeBean.dailyChart, owner.chartView,
                MainApplication.defaultOptions, loadCallback);
    }

    public void fitWidth() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // The width comes from the screen's pixel width; a 1080-pixel-wide screen gives a
        // 1080-pixel dialog.
        getWindow().getAttributes().width = width;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fitWidth();
        // The arguments must hold the bean under home_daily; a missing bean or chart url dismisses
        // the dialog.
        owner.homeBean = (CarBetaHomeBean) owner.getArguments().getParcelable("home_daily");

        if (owner.homeBean != null && owner.homeBean.dailyChart != null) {
            owner.chartUrl = owner.homeBean.dailyChart;

            // A url ending in /x/chart.png yields chart.png. With no slash, lastIndexOf gives -1
            // and the whole url is used.
            int lastChar = owner.chartUrl.lastIndexOf("/");
            String fileName = owner.chartUrl.substring(lastChar + 1, owner.chartUrl.length());

            // The extension runs from the first dot, so "c.tar.png" gives ".tar.png"; a name with
            // no dot gives an empty extension.
            int dotIndex = fileName.indexOf(".");
            owner.imageExtension = dotIndex >= 0 ? fileName.substring(dotIndex) : "";
            try {
                // temporary file that keeps the loaded chart until it is saved
                owner.imageFile = CarBetaImageUtil.createQuamerenPictureFile("home_" + fileName +
                        ".temp");
            } catch (Exception e) {
                // On failure imageFile stays unset, and the chart is still shown.
                LogUtil.error(e);
            }

            showChart();
        } else {
            dismiss();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Offered only after loading completes, because the callback attaches this listener at
        // that point. Returning true consumes the long press.
        SavePhotoDialog photoDialog = new SavePhotoDialog();
        photoDialog.setCallback(loadCallback);
        photoDialog.show(owner.getFragmentManager(), "car_beta_save_photo_dialog");
        return true;
    }
}

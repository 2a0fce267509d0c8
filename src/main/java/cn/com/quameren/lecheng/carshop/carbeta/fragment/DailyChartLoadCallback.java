/*
 * Listens for the daily chart load and performs the save chosen in SavePhotoDialog. On load it
 * shows the bitmap, enables the long press and writes the bitmap to the owner's temp file. onSave
 * copies that temp file to a new picture file named with the chart's extension and reports the
 * outcome by toast.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.graphics.Bitmap;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.CarBetaImageUtil;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.util.LogUtil;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

class DailyChartLoadCallback extends SimpleImageLoadingListener implements SavePhotoListener {

    final DailyChartDialog dialog;

    DailyChartLoadCallback(DailyChartDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onSave() {
        File picFile = null;
        try {
            picFile =
                    CarBetaImageUtil.createPictureFile(false,
                            CarBetaImageUtil.buildPictureName(dialog.owner.imageExtension));
        } catch (Exception e) {
            LogUtil.error(e);
        }
        // A null file, whether from an exception or a null return, ends the save with the error
        // toast.
        if (picFile == null) {
            ToastUtil.showResourceToast(dialog.owner.getActivity(), R.string.car_beta_save_photo_error);
            return;
        }

        boolean result = CarBetaImageUtil.copyFile(dialog.owner.imageFile, picFile);

        if (!result) {
            ToastUtil.showResourceToast(dialog.owner.getActivity(), R.string.car_beta_save_photo_error);
            return;
        }

        // Only a copy that exists as a regular file is scanned into the media store; otherwise the
        // second error text is shown.
        try {
            if (picFile.isFile() && picFile.exists()) {
                ToastUtil.showResourceToast(dialog.owner.getActivity(), R.string.car_beta_save_photo_success);
                CarBetaImageUtil.scanMediaFile(dialog.owner.getActivity(), picFile);

            } else {
                ToastUtil.showResourceToast(dialog.owner.getActivity(), R.string.car_beta_save_photo_error2);
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
        dialog.owner.chartView.setImageBitmap(loadedBitmap);
        dialog.owner.chartView.setOnLongClickListener(dialog);

        // onSave later copies from the temp file written here.
        CarBetaImageUtil.saveBitmap(dialog.owner.imageFile, loadedBitmap);
    }
}

/*
 * Handles both the photo load and the save request for CarBetaPhotoViewFragment, writing into that
 * fragment's fields. When loading finishes it shows the bitmap, wires the fragment's click
 * handlers, takes the file name and suffix from the URL and saves the bitmap to a temp file.
 * onSave later copies that temp file to a new picture file named with the suffix and reports the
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

/**
 * 保存大图的监听
 * 
 */
class ImageSaveListener extends SimpleImageLoadingListener implements SavePhotoListener {

    /**
     * fragment
     */
    final CarBetaPhotoViewFragment fragment;

    ImageSaveListener(CarBetaPhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
        fragment.photoView.setImageBitmap(loadedImage);
        fragment.photoView.setOnLongClickListener(fragment);
        fragment.photoView.setOnClickListener(fragment);

        // 获得文件名
        int index = fragment.photoUrl.lastIndexOf("/");
        // The name is everything after the last "/", so "dir/a.jpg" gives "a.jpg"; a URL with no
        // "/" gives index -1 and so the whole string.
        String fName = fragment.photoUrl.substring(index + 1, fragment.photoUrl.length());
        // A name with no "." gives an empty suffix; a name such as "x.tar.gz" gives the suffix
        // ".tar.gz".
        int dotIndex = fName.indexOf(".");
        fragment.fileSuffix = dotIndex < 0 ? "" : fName.substring(dotIndex);

        try
        {
            // The temp file is named from the full name, so "a.jpg" gives "smart_a.jpg.temp"; if
            // creation throws, the exception is only logged and photoFile keeps its earlier value.
            fragment.photoFile = CarBetaImageUtil.createQuamerenPictureFile("smart_" + fName + ".temp");
        } catch (Exception e)
        {
            LogUtil.logException(e);
        }
        CarBetaImageUtil.saveBitmap(fragment.photoFile, loadedImage);
    }

    @Override
    public void onSave() {
        File saveFile = null;

        try
        {
            // The new file's name is built from the suffix found in onLoadingComplete, so saving
            // relies on that having run.
            saveFile = CarBetaImageUtil.createPictureFile(false, CarBetaImageUtil.buildPictureName(fragment.fileSuffix));
        } catch (Exception e)
        {
            LogUtil.logException(e);
        }

        if (null == saveFile)
        {
            ToastUtil.showResourceToast(fragment.getActivity(), R.string.carbeta_save_file_fail_toast);
        } else
        {

            // Copies from the temp file written at load time rather than loading the image again.
            if (!CarBetaImageUtil.copyFile(fragment.photoFile, saveFile))
            {
                ToastUtil.showResourceToast(fragment.getActivity(), R.string.carbeta_save_file_fail_toast);
            } else
            {
                try
                {
                    // Success is reported only if the copy exists as a regular file, and only then
                    // is it passed to the media scan.
                    if (saveFile.isFile() && saveFile.exists())
                    {
                        ToastUtil.showResourceToast(fragment.getActivity(), R.string.carbeta_save_file_succ_toast);
                        CarBetaImageUtil.scanMediaFile(fragment.getActivity(), saveFile);
                    } else
                    {
                        ToastUtil.showResourceToast(fragment.getActivity(), R.string.carbeta_save_file_unexist_toast);
                    }
                } catch (Exception e)
                {
                    LogUtil.logException(e);
                }
            }
        }
    }

}

/*
 * Shows one photo from the URL passed through makeNewInstance and lets the user save it. The URL
 * is read in onCreate, and the view is created before the image is loaded through ImageLoader with
 * no target view. The load callback sets the bitmap, attaches the tap and long-press handlers, and
 * writes the bitmap to a temp file named after the URL. A tap finishes the hosting activity. A
 * long press opens CarBetaPhotoSaveDialog, whose callback copies temp to a new picture file. The
 * temp file is handed to SavePicUtil.deleted on destroy.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.SavePicUtil;
import cn.com.quameren.lecheng.carshop.util.ToastManager;
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

public class CarBetaPhotoDetailFragment extends BaseFragment implements View.OnLongClickListener, View.OnClickListener {
    public static final String CAR_BETA_PHOTO_URL = "car_beta_url";
    public static final String CARBETAICON = "carbeta_icon";
    private String url;
    private SaveImageLoaderListener listener = new SaveImageLoaderListener();
    private ImageView carbetaIconDialogItem;
    private File temp;
    private String suffix;

    /**
     * Use this factory because onCreate reads the URL from the arguments, and a fragment created
     * without arguments would throw there.
     */
    public static CarBetaPhotoDetailFragment makeNewInstance(String url) {
        CarBetaPhotoDetailFragment instance = new CarBetaPhotoDetailFragment();
        Bundle argu = new Bundle();
        argu.putString(CAR_BETA_PHOTO_URL, url);
        instance.setArguments(argu);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carbeta_icon_dialog_item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString(CAR_BETA_PHOTO_URL);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        carbetaIconDialogItem = (ImageView) view.findViewById(R.id.carbeta_icon_dialog_item);
        // loadImage is used instead of displayImage, so the bitmap reaches the ImageView only
        // through onLoadingComplete.
        ImageLoader.getInstance().loadImage(url, listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // temp is null if the image never finished loading or if creating the temp file failed.
        SavePicUtil.deleted(temp);
    }

    @Override
    public boolean onLongClick(View v) {
        CarBetaPhotoSaveDialog dialog = new CarBetaPhotoSaveDialog();
        dialog.setCarBetaSavePhotoCallback(listener);
        dialog.show(getFragmentManager(), "car_beta_save_photo_dialog");
        return true;
    }

    @Override
    public void onClick(View v) {
        // A tap on the loaded photo closes the whole hosting activity, not only this fragment.
        getActivity().finish();
    }

    class SaveImageLoaderListener extends SimpleImageLoadingListener implements CarBetaPhotoSaveDialog.CarBetaSavePhotoCallback {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            carbetaIconDialogItem.setImageBitmap(loadedImage);
            // Both handlers are attached only after the load, so tapping or saving does nothing
            // until the bitmap exists.
            carbetaIconDialogItem.setOnLongClickListener(CarBetaPhotoDetailFragment.this);
            carbetaIconDialogItem.setOnClickListener(CarBetaPhotoDetailFragment.this);
            int index = url.lastIndexOf("/");
            String picName = url.substring(index + 1, url.length());
            // The suffix starts at the first dot of the file name; a URL file name with no dot
            // gets an empty suffix.
            int dot = picName.indexOf(".");
            // Because the first dot is used, "a.b.jpg" gives ".b.jpg".
            suffix = dot >= 0 ? picName.substring(dot) : "";
            try {
                // The temp name is the URL file name with a prefix and ".temp" appended, so
                // "pic.jpg" becomes "smart_pic.jpg.temp".
                temp = SavePicUtil.makeQuamerenPictureTempFile("smart_" + picName + ".temp");
            } catch (Exception e) {
                Logger.e(e);
            }
            SavePicUtil.savePic(temp, loadedImage);
        }

        @Override
        public void onSave() {
            File save = null;
            try {
                // The saved file gets a random name that keeps the suffix worked out when the
                // image loaded.
                save = SavePicUtil.makePictureFile(false, SavePicUtil.makeRandomFileName(suffix));
            } catch (Exception e1) {
                Logger.e(e1);
            }
            // save is null only when creating the file threw an exception above.
            if (save == null) {
                ToastManager.show(getActivity(), R.string.save_path_failure);
            } else {
                boolean success = SavePicUtil.fileChannelCopy(temp, save);
                if (!success) {
                    ToastManager.show(getActivity(), R.string.save_path_failure);
                } else {
                    try {
                        // The copy counts as saved only if the target exists as a regular file,
                        // and only then is the broadcast sent.
                        if (save.isFile() && save.exists()) {
                            ToastManager.show(getActivity(), R.string.save_photo_success);
                            SavePicUtil.sendBroad(getActivity(), save);
                        } else {
                            ToastManager.show(getActivity(), R.string.save_photo_failure);
                        }
                    } catch (Exception e) {
                        Logger.e(e);
                    }
                }
            }

        }
    }
}

package cn.com.quameren.lecheng.carshop.personalspace;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Once the avatar is loaded, the header and title bar get its blurred copy as background.
 */
class HeadImageCallback extends SimpleImageLoadingListener {

    final PersonalSpaceActivity activity;

    HeadImageCallback(PersonalSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap is skipped and the current background stays.
        if (loadedImage != null) {
            activity.applyBlurBackground(loadedImage);
        }
    }
}

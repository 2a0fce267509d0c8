/*
 * Shows one gallery photo full size. The URL from its arguments is loaded through ImageLoader with
 * an ImageSaveListener, which puts the bitmap on screen, wires the tap and long-press handlers and
 * keeps a temp copy. A tap closes the activity, a long press opens SavePhotoDialog whose save
 * action goes to the same listener, and onDestroy deletes the temp file.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.CarBetaImageUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * 显示大图的fragment
 * 
 */
public class CarBetaPhotoViewFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener {

    String photoUrl;

    ImageView photoView;

    /**
     * Temp copy written by ImageSaveListener, which sets fileSuffix in the same step.
     */
    File photoFile;

    String fileSuffix;

    /**
     * 保存画廊大图的监听器
     */
    private ImageSaveListener saveListener = new ImageSaveListener(this);

    public static CarBetaPhotoViewFragment newInstance(String url) {
        CarBetaPhotoViewFragment fragment = new CarBetaPhotoViewFragment();

        Bundle bundle = new Bundle();
        // Read back in onCreate under the same key; arguments are also restored when the fragment
        // is recreated.
        bundle.putString("car_beta_url", url);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carbeta_photo_detail_item_layout;
    }

    @Override
    public void onClick(View v) {
        // Any tap on the photo closes the hosting activity.
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        photoUrl = getArguments().getString("car_beta_url");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        CarBetaImageUtil.deleteTempFile(photoFile);
    }

    @Override
    public boolean onLongClick(View v) {
        SavePhotoDialog dialog = new SavePhotoDialog();
        dialog.setCallback(saveListener);
        dialog.show(getFragmentManager(), "car_beta_save_photo_dialog");

        // Returning true consumes the long press so it does not also count as a tap.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photoView = (ImageView) view.findViewById(R.id.carbeta_photo_item);
        // The click handlers are set only when loading completes, so taps before that do nothing.
        ImageLoader.getInstance().loadImage(photoUrl, saveListener);

    }
}

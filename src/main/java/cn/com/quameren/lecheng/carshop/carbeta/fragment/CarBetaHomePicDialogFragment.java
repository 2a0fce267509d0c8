/*
 * Shows a full-width dialog with the image whose URL is the dailyChart of the bean passed under
 * HOME_PIC, and lets the user save a copy of it. The nested dialog reads the arguments, works out
 * the file suffix and a temp file, then loads the image through the shared ImageLoader. When
 * loading completes, the listener shows the bitmap, writes it to temp and only then enables long
 * press. Long press opens CarBetaPhotoSaveDialog, whose callback copies temp to a randomly named
 * picture file. The fragment hands temp to SavePicUtil.deleted when it is destroyed.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaHomeBean;
import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.SavePicUtil;
import cn.com.quameren.lecheng.carshop.util.ToastManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

public class CarBetaHomePicDialogFragment extends DialogFragment{
	
	public final static String HOME_PIC="home_daily";
	private CarBetaHomeBean carBetaHomeBean;
	private ImageLoader imageLoader;
	private ImageView carbetaHomeImage;
	private File temp;
	private String url;
	private String suffix;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = ImageLoader.getInstance();
		setCancelable(true);
	}
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A ColorDrawable of 0 is fully transparent, so only the dialog content is visible and not
		// the window frame.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
		getDialog().setCanceledOnTouchOutside(true);
		// The default Fragment implementation returns null, so the layout comes from the dialog
		// built in onCreateDialog.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		SavePicUtil.deleted(temp);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The dialog is an inner class, so it reads and writes this fragment's temp, url, suffix
		// and image view fields.
		return new HomeImageDialog(getActivity());
	}

	public class HomeImageDialog extends AlertDialog implements View.OnLongClickListener{
		SaveImageLoaderListener listener = new SaveImageLoaderListener();

		public HomeImageDialog(Context context) {
			super(context, R.style.HOME_Photo_Dialog_Fullscreen);
		}
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// This runs before setContentView so the window already spans the full screen width
			// when the layout is set.
			onConfigChange();
			// The fragment must be created with arguments holding the bean, because getArguments()
			// returning null would throw here.
			carBetaHomeBean = getArguments().getParcelable(HOME_PIC);
			if (carBetaHomeBean != null &&  carBetaHomeBean.dailyChart != null) {
				url = carBetaHomeBean.dailyChart;
				int index = url.lastIndexOf("/");
				String picName=url.substring(index+1,url.length());
				// The suffix starts at the last dot of the file name, so "a.b.jpg" gives
				// ".jpg"; a name with no dot gets an empty suffix.
				int dot = picName.lastIndexOf(".");
				suffix = dot >= 0 ? picName.substring(dot) : "";
				try {
					// If creating the file throws, temp stays null and later calls receive null.
					temp = SavePicUtil.makeQuamerenPictureTempFile("home_" + picName+".temp");
				} catch (Exception e) {
					Logger.e(e);
				}
				initView();
			} else {
				// Without a URL there is nothing to show, so the dialog closes itself.
				this.dismiss();
			}
		}
		
		

		//长按图片，弹出对话框，选择 保存图片。
		@Override
		public boolean onLongClick(View v) {
			CarBetaPhotoSaveDialog dialog = new CarBetaPhotoSaveDialog();
			dialog.setCarBetaSavePhotoCallback(listener);
			dialog.show(getFragmentManager(), "car_beta_save_photo_dialog");
			return true;
		}
		
		//底部对话框的图片，能够填充到手机的对话框内。
		public void onConfigChange() {
				Context context = getContext();
				Resources resources = context.getResources();
				DisplayMetrics dm = resources.getDisplayMetrics();
				getWindow().getAttributes().width = dm.widthPixels;
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
				
		}
		private void initView(){
			setContentView(R.layout.carbeta_home_pic_dialog);
			carbetaHomeImage = (ImageView) findViewById(R.id.carbeta_home_image);
			imageLoader.displayImage(carBetaHomeBean.dailyChart, carbetaHomeImage,MainApplication.ImageOptions,listener);
		}
	
		class SaveImageLoaderListener extends SimpleImageLoadingListener implements CarBetaPhotoSaveDialog.CarBetaSavePhotoCallback {

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				carbetaHomeImage.setImageBitmap(loadedImage);
				// Long press is enabled only once the bitmap has loaded, so saving is offered only
				// after the temp copy has been requested.
				carbetaHomeImage.setOnLongClickListener(HomeImageDialog.this);
				SavePicUtil.savePic(temp, loadedImage);
			}

			@Override
			public void onSave() {
				File save = null;
				try {
					// The saved copy keeps the suffix taken from the URL, with a random base name.
					save = SavePicUtil.makePictureFile(false, SavePicUtil.makeRandomFileName(suffix));
				} catch (Exception e1) {
					Logger.e(e1);
				}
				if (save == null) {
					ToastManager.show(getActivity(), R.string.save_path_failure);
				} else {
					boolean success = SavePicUtil.fileChannelCopy(temp, save);
					if (!success) {
						ToastManager.show(getActivity(), R.string.save_path_failure);
					} else {
						try {
							// The copy is reported as saved only if the target is an existing
							// regular file, and only then is the broadcast sent.
							if (save.isFile() && save.exists()) {
								ToastManager.show(getActivity(), R.string.save_photo_success);
								SavePicUtil.sendBroad(getActivity(),save);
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

}

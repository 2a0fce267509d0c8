/*
 * Shows a promotional image in a dialog that fills most of the screen, and opens the image's link
 * in NormalWebActivity when the image is tapped. onCreate reads a MainActivityBean from the
 * "activity_dialog" argument into imageUrl, linkUrl and linkTitle. onViewCreated then loads
 * imageUrl through the shared ImageLoader and routes clicks on the close view and the image to
 * onClick.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.main.model.MainActivityBean;
import cn.com.quameren.lecheng.carshop.message.center.NormalWebActivity;

/**
 * Activity pop-up dialog: shows the activity image, tapping it opens the linked page
 */
public class ActivityDialogFragment extends DialogFragment implements View.OnClickListener {

	private ImageView closeButton;
	private ImageView activityImage;

	private String imageUrl,linkUrl,linkTitle;
	/**
	 * Loading, a failed load and an empty URI all show activity_default_bg, and loaded images are
	 * cached both in memory and on disk.
	 */
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.activity_default_bg).showImageOnFail(R.drawable.activity_default_bg)
	.showImageForEmptyUri(R.drawable.activity_default_bg).cacheInMemory(true).cacheOnDisk(true).build();
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	MainActivityBean activityBean;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadArguments();
		setCancelable(true);
		// The style is set in onCreate because DialogFragment ignores setStyle once its dialog
		// exists; theme 0 leaves the theme to the default for the style.
		setStyle(STYLE_NO_TITLE, 0);
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A transparent window background replaces the default dialog frame, so only the inflated
		// layout is visible.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getDialog().setCanceledOnTouchOutside(true);
		return inflater.inflate(R.layout.dialog_fragment_activity, container, false);
	}

	@SuppressLint("NewApi")
	@Override
	public void onResume() {
		super.onResume();
		Point size = new Point();
		Window window = getDialog().getWindow();
		window.getWindowManager().getDefaultDisplay().getSize(size);
		// The window is resized on every resume to 91% of the display width and 82% of its height,
		// truncated to int; a 1080x1920 display gives a 982x1574 window.
		double width = size.x * 0.91;
		double height = size.y * 0.82;
		window.setLayout((int) width, (int) height);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		closeButton = (ImageView)view.findViewById(R.id.close);
		activityImage = (ImageView)view.findViewById(R.id.activity_image);
		imageLoader.displayImage(imageUrl, activityImage, displayOptions);
		closeButton.setOnClickListener(this);
		activityImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.close:
			dismiss();
			break;
		case R.id.activity_image:
			// With no link, a tap on the image does nothing and the dialog stays open.
			if(!TextUtils.isEmpty(linkUrl)){
				Intent intent = new Intent(getActivity(), NormalWebActivity.class);
				intent.putExtra("EXTRA_URL", linkUrl);
				intent.putExtra("EXTRA_TITLE", linkTitle);
				intent.putExtra("EXTRA_RIGHT_BUTTON", true);
				startActivity(intent);
				dismiss();
			}
			break;
		}
	}

	private void loadArguments() {
		activityBean = getArguments().getParcelable("activity_dialog");
		// A bean without an image URL is handled like a missing bean: the dialog dismisses itself
		// and the three string fields stay null.
		if(activityBean!=null&&!TextUtils.isEmpty(activityBean.imgUrl)){
			imageUrl = activityBean.imgUrl;
			linkUrl= activityBean.linked;
			linkTitle = activityBean.name;
		}else{
			dismiss();
		}
	}

}

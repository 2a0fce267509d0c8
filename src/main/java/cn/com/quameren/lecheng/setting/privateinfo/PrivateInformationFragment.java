/*
 * Profile screen that shows the user's personal information and lets the user edit it.
 * onViewCreated binds the views, shows the cached avatar and requests current info;
 * onActivityCreated loads the province and city lists. Taps arrive at onClick, which opens
 * InfoEditFragment for text fields or builds local dialogs for gender, birthday and area; the
 * listeners of those dialogs call back into updateField, which sends one field per request. The
 * avatar goes through a camera or gallery intent, a crop step for camera shots, and an upload of
 * the resulting file. onActivityResult ties these steps together using the request codes and the
 * shared cameraFile and pickedFile.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.main.MainFragmentController;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.ArrayWheelAdapter;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.BirthdayPickerDialog;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;
import cn.com.quameren.util.LogUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class PrivateInformationFragment extends BaseTitleFragment implements
		View.OnClickListener {

	/**
	 * These request codes keep the three intent results apart in onActivityResult. Gallery pick
	 * (100) and crop (101) both end in an upload, while camera capture (102) leads to the crop
	 * step.
	 */
	private static final int REQUEST_CODE_CROP = 101;
	private static final int REQUEST_CODE_DRAWABLE = 100;
	private static final int REQUEST_CODE_CAMERA = 102;
	private CircleImageView avatarImage;
	private PopupWindow avatarPopup;
	/**
	 * Temporary photo and crop files are written directly under external storage.
	 */
	private File photoDir = Environment.getExternalStorageDirectory();
	/**
	 * Order matters: positions 0 and 1 are the values sexIndex, the gender dialog and its
	 * listeners use.
	 */
	final String[] genders = { "男", "女" };
	/**
	 * This is assigned in onViewCreated and passed by uploadHeadPic, so uploads rely on the view
	 * having been created.
	 */
	private ResultCallback requestCallback;
	private SetPersonInfoRequest setInfoRequest = new SetPersonInfoRequest();
	private SetHeadPicRequest setHeadPicRequest = new SetHeadPicRequest();
	private GetNewPersonInfoRequest getInfoRequest = new GetNewPersonInfoRequest();
	ImageView arrowImage;
	/**
	 * cameraFile holds the raw camera shot until the crop result arrives; pickedFile holds the
	 * picked or cropped image that gets uploaded.
	 */
	File pickedFile, cameraFile;
	TextView nicknameText, signatureText, titleText2, licensePlateText,
			emailText, vinText, einText, boughtDateText;
	ImageLoader imageLoader = ImageLoader.getInstance();
	GetNewPersonInfoRequest.NewPersonInfoBean personInfo;
	/**
	 * defaultArea is "province city" separated by one space, the format showAreaDialog splits and
	 * AreaConfirmListener builds. provinces is filled in onSuccess.
	 */
	String birthday = "", defaultArea = "北京 海淀", provinces[];
	boolean areaChanged = false;
	/**
	 * -1 means no gender is chosen; otherwise the value is an index into genders.
	 */
	int sexIndex = -1;

	/**
	 * Linear search using equals; it returns -1 when the item is absent. item must not be null,
	 * because equals is called on it.
	 */
	private int indexOf(String[] array, String item) {
		for (int i = 0; i < array.length; i++) {
			if (item.equals(array[i])) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Sends the file at path along with the stored user id, reporting through requestCallback, and
	 * shows the loading indicator.
	 */
	private void uploadHeadPic(String path) {
		setHeadPicRequest.startRequest(requestCallback, PreferenceStore
				.getLoginStatus().getUserId(), path);
		showLoading();
	}

	/**
	 * Arguments for InfoEditFragment. Information_Type picks which field is edited (4 nickname, 5
	 * e-mail, 6 signature, per onClick); the rest is copied from the stored login status.
	 */
	private Bundle buildInfoBundle(int type) {
		Bundle args = new Bundle();
		args.putInt("Information_Type", type);
		args.putString("vehicleId", PreferenceStore.getLoginStatus()
				.getVehicleId());
		args.putString("licensePlate", PreferenceStore.getLoginStatus()
				.getLicensePlate());
		args.putString("ein", PreferenceStore.getLoginStatus().getEin());
		args.putString("vin", PreferenceStore.getLoginStatus().getVin());
		args.putString("boughtDate", PreferenceStore.getLoginStatus()
				.getBoughtDate());
		args.putString("styleId", PreferenceStore.getLoginStatus().getStyleId());
		args.putString("nickname", PreferenceStore.getLoginStatus()
				.getNickname());
		args.putString("email", PreferenceStore.getLoginStatus().getEmail());
		args.putString("userId", PreferenceStore.getLoginStatus().getUserId());
		args.putString("signature", PreferenceStore.getLoginStatus().getSignature());
		return args;
	}

	/**
	 * Builds the province and city wheel dialog preset to defaultArea, falling back to the first
	 * entry of each list.
	 */
	private void showAreaDialog() {
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.profile_edit_area_layout, null);
		Button confirmButton = (Button) dialogView
				.findViewById(R.id.confirmButton);
		Button cancelButton = (Button) dialogView
				.findViewById(R.id.cancelButton);
		WheelView provinceWheel = (WheelView) dialogView
				.findViewById(R.id.province_wheel);
		WheelView cityWheel = (WheelView) dialogView
				.findViewById(R.id.cities_wheel);

		BirthdayPickerDialog pick = new BirthdayPickerDialog();
		String province = "";
		String city = "";
		// Only a value with at least two space-separated parts presets the wheels. For example, "A
		// B" gives province A and city B, while a single word leaves both blank, so both wheels
		// start at 0.
		if(defaultArea != null && !defaultArea.trim().equals("")) {
			String[] eachs = defaultArea.split(" ");
			if(eachs.length > 1) {
				province = eachs[0];
				city = eachs[1];
			}
		}
		WheelView.setWheelAdapter(provinceWheel, new ArrayWheelAdapter(provinces));
		// An unknown province maps to 0, and the city list is then taken for that resolved index.
		// A city that is not in that list also falls back to 0.
		int curProIndex = indexOf(provinces, province) == -1 ? 0 : indexOf(provinces, province);
		provinceWheel.setCurrentItem(curProIndex);
		String[] cityNames = getCities(curProIndex);
		WheelView.setWheelAdapter(cityWheel, new ArrayWheelAdapter(cityNames));
		int curCityIndex = indexOf(cityNames, city) == -1 ? 0 : indexOf(cityNames, city);
		cityWheel.setCurrentItem(curCityIndex);
		// From here on, each province change reloads the city wheel for the new province.
		provinceWheel.addChangingListener(new ProvinceWheelListener(this, cityWheel));
		Dialog dialog = new Dialog(getActivity(),
				R.style.FullScreenDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView);
		confirmButton.setOnClickListener(new AreaConfirmListener(this, provinceWheel,
				cityWheel, dialog));
		cancelButton.setOnClickListener(new DialogCancelListener(this, dialog));
		dialog.show();
	}

	/**
	 * The picker starts from the fragment's birthday field, which is empty by default; the chosen
	 * date goes to updateField through BirthdayPickListener.
	 */
	private void showBirthdayDialog() {
		BirthdayPickerDialog pick = new BirthdayPickerDialog();
		pick.setDate(birthday, 0);
		pick.setOnDateSelectedListener(new BirthdayPickListener(this));
		pick.show(getFragmentManager(), "datedialog");
	}

	/**
	 * Shows the avatar URL from the stored login status; when no URL is stored, the view keeps its
	 * current image.
	 */
	final void loadHeadImage() {
		if (!TextUtils.isEmpty(PreferenceStore.getLoginStatus().getHead())) {
			imageLoader.displayImage(PreferenceStore.getLoginStatus().getHead(),
					avatarImage, MainApplication.defaultOptions);
		}
	}

	/**
	 * The popup is built only once and then reused; its three buttons route back to this
	 * fragment's onClick.
	 */
	private void showPhotoPopup() {
		if (avatarPopup == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.avatar_popup_layout, null);
			Button btn_cam = (Button) view.findViewById(R.id.btn_camera);
			Button btn_pic = (Button) view.findViewById(R.id.btn_pictrue);
			Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
			btn_cam.setOnClickListener(this);
			btn_pic.setOnClickListener(this);
			btn_cancel.setOnClickListener(this);
			avatarPopup = new PopupWindow(view,
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// A background drawable plus outside touch lets a tap outside the popup close it.
			avatarPopup.setBackgroundDrawable(new BitmapDrawable());
			avatarPopup.setOutsideTouchable(true);
			avatarPopup.setFocusable(true);
		}
		avatarPopup.showAtLocation(avatarImage, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * The current gender is read from licensePlateText, which onViewCreated binds to the gender
	 * indicator view. Text equal to genders[0] maps to 0, any other non-empty text maps to 1, and
	 * empty text maps to 3.
	 */
	private void showSexDialog() {
		String currentSex = licensePlateText.getText().toString().trim();
		int currentSexIndex = -1;
		if (!TextUtils.isEmpty(currentSex)) {
			if (currentSex.equals("男")) {
				currentSexIndex = 0;
			} else {
				currentSexIndex = 1;
			}
		} else {
			currentSexIndex = 3;
		}
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.gender_select_layout, null);
		RelativeLayout maleSelect = (RelativeLayout) dialogView
				.findViewById(R.id.male_container);
		RelativeLayout femaleSelect = (RelativeLayout) dialogView
				.findViewById(R.id.female_container);
		ImageView maleSelected = (ImageView) dialogView
				.findViewById(R.id.checked_indicator1);
		ImageView femaleSelected = (ImageView) dialogView
				.findViewById(R.id.checked_indicator2);
		// Sets sexIndex and the check marks to match; case 3 shows no mark and sets sexIndex to
		// -1.
		switch (currentSexIndex) {
		case 0:
			sexIndex = 0;
			maleSelected.setVisibility(View.VISIBLE);
			femaleSelected.setVisibility(View.GONE);
			break;

		case 1:
			sexIndex = 1;
			maleSelected.setVisibility(View.GONE);
			femaleSelected.setVisibility(View.VISIBLE);
			break;

		case 3:
			sexIndex = -1;
			maleSelected.setVisibility(View.GONE);
			femaleSelected.setVisibility(View.GONE);
			break;

		default:
			break;
		}

		Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView);
		// Both listeners receive currentSexIndex so they can skip the request when the tapped
		// gender is unchanged.
		maleSelect.setOnClickListener(new MaleSelectListener(this, maleSelected,
				femaleSelected, currentSexIndex, dialog));
		femaleSelect.setOnClickListener(new FemaleSelectListener(this, maleSelected,
				femaleSelected, currentSexIndex, dialog));
		dialog.show();
	}

	// 加载省份列表及各省的城市列表
	public void onSuccess() {
		// R.array.cities is a typed array whose entry i is the id of the string array for province
		// i. The two resources must therefore keep the same order as provinces.
		Resources res = getResources();
		provinces = res.getStringArray(R.array.provinces);
		TypedArray ta = res.obtainTypedArray(R.array.cities);
		// Exactly 35 entries are read, matching the size of cities and the bound in getCities, so
		// the resource needs at least that many.
		for (int i = 0; i < 35; i++) {
			cities[i] = res.getStringArray(ta.getResourceId(i, 0));
		}
		// The TypedArray is recycled once all ids have been read.
		ta.recycle();
	}

	/**
	 * Sends one changed field with the stored user id, or an empty id when none is stored.
	 * UpdateFieldCallback receives the field and value to handle the result.
	 */
	public void updateField(String field, String value) {
		setInfoRequest.startRequest(new UpdateFieldCallback(this, field, value),
				PreferenceStore.getLoginStatus().getUserId() == null ? ""
						: PreferenceStore.getLoginStatus().getUserId(), field,
				value);
		showLoading();
	}

	/**
	 * Any previous camera file is deleted first. The capture app is then asked to write into a new
	 * file whose name uses SystemClock.currentThreadTimeMillis.
	 */
	void startCamera() {
		if (cameraFile != null && cameraFile.exists()) {
			cameraFile.delete();
		}
		cameraFile = new File(photoDir, "tmp_pic_" + SystemClock.currentThreadTimeMillis()
				+ ".jpg");
		// 启动照相intent
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		startActivityForResult(intent, REQUEST_CODE_CAMERA);
	}

	/**
	 * Out-of-range indexes, including -1 from a failed lookup, are clamped to province 0 instead
	 * of throwing.
	 */
	public String[] getCities(int provinceIndex) {
		if (provinceIndex < 0 || provinceIndex >= 35) {
			provinceIndex = 0;
		}
		return cities[provinceIndex];
	}

	/**
	 * Opens the gallery with crop extras that ask for a square 120 by 120 output written to a
	 * fresh pickedFile; the result returns as REQUEST_CODE_DRAWABLE.
	 */
	void startPickImage() {
		if (pickedFile != null && pickedFile.exists()) {
			pickedFile.delete();
		}
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		pickedFile = new File(photoDir, "tmp_pic_"
				+ SystemClock.currentThreadTimeMillis() + ".jpg");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pickedFile));
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 120);
		intent.putExtra("outputY", 120);
		startActivityForResult(intent, REQUEST_CODE_DRAWABLE);
	}

	/**
	 * Runs only when a camera file exists; otherwise the camera result goes no further. It crops
	 * cameraFile into a new pickedFile using the same square 120 by 120 extras.
	 */
	void startCropImage() {
		LogUtil.debug("PrivateInformationFragment", "cropPicture");
		if (cameraFile != null && cameraFile.exists()) {
			if (pickedFile != null && pickedFile.exists()) {
				pickedFile.delete();
			}
			pickedFile = new File(photoDir, "tmp_pic_"
					+ SystemClock.currentThreadTimeMillis() + ".jpg");
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pickedFile));
			intent.setDataAndType(Uri.fromFile(cameraFile), "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 120);
			intent.putExtra("outputY", 120);
			startActivityForResult(intent, REQUEST_CODE_CROP);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The province and city lists are loaded here, so getCities and showAreaDialog have data
		// once the activity is created.
		onSuccess();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.debug("PrivateInformationFragment", "resultCode:" + resultCode);
		// Results other than RESULT_OK are ignored, leaving any temporary files in place.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_DRAWABLE:
			case REQUEST_CODE_CROP:
				// After a pick or crop, the raw camera file is deleted. A missing or zero-length
				// pickedFile counts as a failure and shows a toast instead of uploading.
				if (cameraFile != null && cameraFile.exists()) {
					cameraFile.delete();
				}
				if (pickedFile == null || pickedFile.length() == 0) {
					ToastUtil.show(context, "获取图片失败");
				} else {
					LogUtil.debug("PrivateInformationFragment", "返回了drawable");
					uploadHeadPic(pickedFile.getAbsolutePath());
				}
				break;

			case REQUEST_CODE_CAMERA:
				LogUtil.debug("PrivateInformationFragment", "返回了拍照");
				// Camera results are not uploaded directly; they go through the crop step first.
				startCropImage();
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must be a MainFragmentController, or this cast throws
		// ClassCastException; onClick uses it to show the edit fragments.
		mainActivity = (MainFragmentController) activity;
	}

	@Override
	public void onClick(View v) {
		// Text fields open InfoEditFragment with the type number from buildInfoBundle, and gender,
		// birthday and area open dialogs here. The popup buttons start the gallery or camera and
		// then close the popup.
		switch (v.getId()) {
		case R.id.nickname_text_indicator: {
			// 修改昵称
			InfoEditFragment fragment0 = new InfoEditFragment();
			Bundle args0 = buildInfoBundle(4);
			fragment0.setArguments(args0);
			mainActivity.showFragment(fragment0, true, true);
		}
			break;
		case R.id.signature_text_indicator: {
			// 修改签名
			InfoEditFragment fragment0 = new InfoEditFragment();
			Bundle args0 = buildInfoBundle(6);
			fragment0.setArguments(args0);
			mainActivity.showFragment(fragment0, true, true);

		}
			break;
		case R.id.gender_container: {
			// 修改性别
			showSexDialog();
		}
			break;
		case R.id.birthday_container: {
			// 修改生日
			showBirthdayDialog();
		}
			break;
		case R.id.address_container: {
			// 修改地址
			showAreaDialog();
		}
			break;
		case R.id.email_text_indicator: {
			InfoEditFragment fragment0 = new InfoEditFragment();
			Bundle args0 = buildInfoBundle(5);
			fragment0.setArguments(args0);
			mainActivity.showFragment(fragment0, true, true);
		}
			break;
		case R.id.avatar_image: {
			// 修改头像
			showPhotoPopup();
		}
			break;
		// 点击从相册获取头像
		case R.id.btn_pictrue: {
			startPickImage();
			// avatarPopup is non-null here because these buttons exist only inside the popup built
			// by showPhotoPopup.
			avatarPopup.dismiss();
		}
			break;
		// 点击拍照获取头像
		case R.id.btn_camera: {
			LogUtil.debug("PrivateInformationFragment", "点击了拍照按钮");
			startCamera();
			avatarPopup.dismiss();
		}
			break;
		// 取消
		case R.id.btn_cancel: {
			avatarPopup.dismiss();
		}
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The content layout must be set before the findViewById calls on contentContainer.
		super.setContentLayout(R.layout.personal_information_layout);
		titleText.setText(R.string.personal_information_label);
		super.rightTextView.setVisibility(View.GONE);
		titleText2 = (TextView) contentContainer
				.findViewById(R.id.my_vehicle_label);
		nicknameText = (TextView) contentContainer
				.findViewById(R.id.nickname_text_indicator);
		emailText = (TextView) contentContainer
				.findViewById(R.id.email_text_indicator);
		boughtDateText = (TextView) contentContainer
				.findViewById(R.id.vehicle_date_text_indicator);

		contentContainer.findViewById(R.id.dealer_container).setOnClickListener(
				this);
		arrowImage = (ImageView) contentContainer
				.findViewById(R.id.arrow_image3);
		avatarImage = (CircleImageView) contentContainer
				.findViewById(R.id.avatar_image);
		signatureText = (TextView) contentContainer
				.findViewById(R.id.signature_text_indicator);
		// licensePlateText is bound to the gender indicator view, which is the view showSexDialog
		// reads.
		licensePlateText = (TextView) contentContainer
				.findViewById(R.id.gender_text_indicator);
		vinText = (TextView) contentContainer
				.findViewById(R.id.vehicle_number_text_indicator);
		einText = (TextView) contentContainer
				.findViewById(R.id.dealer_text_indicator);

		nicknameText.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		signatureText.setOnClickListener(this);
		emailText.setOnClickListener(this);
		contentContainer.findViewById(R.id.gender_container).setOnClickListener(this);
		contentContainer.findViewById(R.id.birthday_container).setOnClickListener(this);
		contentContainer.findViewById(R.id.address_container).setOnClickListener(this);

		// requestCallback is created here, before any upload can start. The cached avatar is shown
		// first, then the info request runs behind the loading indicator.
		requestCallback = new HeadPicUploadCallback(this);
		loadHeadImage();
		getInfoRequest.startRequest(new InfoLoadCallback(this));
		showLoading();
	}

	/**
	 * Holds one city list per province, indexed like provinces; it is filled by onSuccess.
	 */
	private String[][] cities = new String[35][];

}

/*
 * Screen where the user enters an initial mileage for the logged-in vehicle. onCreate binds the
 * views, fills the model and style names from the stored login status, and watches the mileage
 * field. A confirm press opens a dialog: its confirm listener sends the request through
 * mileageRequest, and its cancel listener only dismisses it. Those listeners read mileageEdit,
 * context and mileageRequest directly from this activity, which is why these fields are
 * package-private.
 */
package cn.com.quameren.lecheng.carshop.main.mileage;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.util.DensityUtil;

/**
 * 初始化里程页面
 */
public class SetMileageActivity extends BaseActivity implements OnClickListener {

	private ImageButton backButton;
	private TextView modelNameView;
	private TextView styleNameView;
	TextView hintView;
	private Button confirmButton;
	EditText mileageEdit;
	/**
	 * Set to this activity in onCreate; the dialog listeners use it for toasts and preference
	 * writes, so it is null before onCreate runs.
	 */
	Context context;

	/**
	 * A single request object per activity, reused by every confirm press.
	 */
	SetMileageRequest mileageRequest = new SetMileageRequest();

	/**
	 * Runs on a confirm-button press and only opens the confirmation dialog; the request itself is
	 * sent from MileageConfirmListener.
	 */
	private void onSuccess() {
		final Dialog dialog = new Dialog(context, R.style.MyDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_view, null);

		// 去掉系统自带的标题栏
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Cancelable lets the back key dismiss the dialog, while setCanceledOnTouchOutside(false)
		// below stops outside taps from dismissing it.
		dialog.setCancelable(true);
		dialog.getWindow().setContentView(view);

		// 设置Dialog宽度
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// Fixes the dialog width at 300 dp, converted to pixels for this screen's density.
		params.width = DensityUtil.dp2px(context, 300.0F);
		dialog.getWindow().setAttributes(params);

		TextView dialogBodyTextView = (TextView) view
				.findViewById(R.id.dialog_message);
		dialogBodyTextView.setText(getResources().getString(
				R.string.text_dialog_message_38));

		Button dialogCancelBt = (Button) view.findViewById(R.id.dialog_cancel);
		Button dialogAccessBt = (Button) view.findViewById(R.id.dialog_access);

		// Both listeners get the same dialog instance so each can cancel it when clicked.
		dialogAccessBt.setOnClickListener(new MileageConfirmListener(this,
				dialog));

		dialogCancelBt.setOnClickListener(new MileageCancelListener(this,
				dialog));

		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			onBackPressed();
			break;
		// Confirming does not check the input here; the empty-field check happens in the dialog's
		// confirm listener.
		case R.id.confirm_bt:
			onSuccess();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mileage);
		// Must be set before any dialog opens, since the listeners read context.
		context = this;
		backButton = (ImageButton) findViewById(R.id.backButton);
		backButton.setOnClickListener(this);

		mileageEdit = (EditText) findViewById(R.id.mileageEdit);
		hintView = (TextView) findViewById(R.id.mileageHint);
		modelNameView = (TextView) findViewById(R.id.modeName_Mileage);
		styleNameView = (TextView) findViewById(R.id.styleName_Mileage);

		// The names come from the stored login status at creation time and are not refreshed while
		// the screen is open.
		modelNameView.setText(PreferenceStore.getLoginStatus().getModelName());
		styleNameView.setText(PreferenceStore.getLoginStatus().getStyleName());

		// 监听文字框里面内容
		mileageEdit.addTextChangedListener(new MileageTextWatcher(this));
		confirmButton = (Button) findViewById(R.id.confirm_bt);
		confirmButton.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}

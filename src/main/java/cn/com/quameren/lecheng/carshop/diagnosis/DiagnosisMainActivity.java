/*
 * Runs the diagnosis main screen, which switches between a result view and a scanning view. The
 * result view shows the status, the last scan time and the risk and fine lists; the scanning view
 * lists the entries being scanned. Scan state comes from the DiagnosisManager singleton. onResume
 * starts status polling and registers scanCallback, then shows either a running scan or the last
 * end results; onPause stops all scan work and removes the listener. Each view switch is a chain
 * of animations: every step's listener object is handed the activity and the next animation or
 * view. Background drawable levels 0, 1 and 2 match the no-scan, risk and fine states.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.DiagEntrys;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanStuRequest;
import cn.com.quameren.lecheng.carshop.main.view.BackColorWrapper;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.util.DensityUtil;
import cn.com.quameren.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DiagnosisMainActivity extends BaseActivity {

	ImageButton rescanButton;// 重新扫描按钮

	/**
	 * Built the first time showErrorDialog runs and reused after that.
	 */
	Dialog messageDialog; // 请求错误弹窗

	/**
	 * Filled from the manager's scan status in onResume while a scan runs; showScanView turns it
	 * into rows.
	 */
	List<DiagEntrys> diagEntries = new ArrayList<DiagEntrys>();// 待扫描列表

	/**
	 * The latest end results from the manager; while it is null, no result is drawn.
	 */
	GetScanEndResultsRequest.ScanEndResultsBean scanResult;

	/**
	 * Set to true by showScanView. hideScanView animates only while this is true.
	 */
	boolean scanning;// 是否处于扫描布局

	private View backgroundView;// 全屏背景

	DiagnosisManager scanManager = DiagnosisManager.getInstance();// 扫描管理单例
	/**
	 * Messages of what 10 are removed in onDestroy.
	 */
	Handler handler = new DiagnosisMainHandler(this);// 扫描任务的handler
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd     HH:mm");

	int progress = 0;// 扫描进度，初始化为0
	/**
	 * Registered with the manager in onResume and cleared in onPause, so it only gets events while
	 * the screen is resumed.
	 */
	DiagnosisListener scanCallback = new DiagnosisScanCallback(this);// 扫描结果的回调
	LinearLayout mainLayout;// 主界面
	LinearLayout riskLayout;// 风险结果布局
	LinearLayout fineLayout;// 无风险项目布局
	LinearLayout headerLayout;// 头部布局
	LinearLayout deviceListLayout;// 扫描结果对应的布局

	private TextView statusText;// diagnosis_status
	private TextView timeText; // diagnosis_time
	private TextView summaryText; // diagnosis_summary
	TextView hintText, tipText;// 提示文本

	ProgressBar progressBar;// 进度条

	NoScrollListview riskListView;// 风险项目结果列表
	NoScrollListview fineListView;// 无风险项目结果列表
	private RelativeLayout headerBackground;// 头部背景布局
	RelativeLayout resultView;// 结果布局
	private RelativeLayout scanningView;// 开始扫描布局

	ImageButton refreshButton;

	/** 切换到扫描布局时的过渡动画(背景alpha,头部alpha,主界面alpha) */
	private void onSuccess() {
		// The header first slides up 40dp over 200 ms. Its listener is handed fadeInAnim and the
		// set. The set fades both backgrounds in from 0 to 255 over 400 ms and fades mainLayout
		// out from 1 to 0 over 500 ms, all at once.
		ObjectAnimator animator = ObjectAnimator.ofInt(
				new BackColorWrapper(backgroundView), "backAlpha", 0, 255);
		animator.setDuration(400);
		animator.setRepeatCount(0);

		ObjectAnimator headerAnim = ObjectAnimator.ofInt(
				new BackColorWrapper(headerBackground), "backAlpha", 0, 255);
		headerAnim.setDuration(400);
		headerAnim.setRepeatCount(0);

		ObjectAnimator statusAnim = ObjectAnimator.ofFloat(mainLayout,
				"alpha", 1, 0);
		statusAnim.setDuration(500);
		statusAnim.setRepeatCount(0);
		statusAnim.addListener(new HideViewAnimListener(DiagnosisMainActivity.this));

		Animation fadeInAnim = AnimationUtils.loadAnimation(context,
				R.anim.alpha_full_fill);
		fadeInAnim.setDuration(400);
		Animation fadeOutAnim = AnimationUtils.loadAnimation(context,
				R.anim.alpha_full_empty);
		fadeOutAnim.setDuration(400);
		fadeOutAnim
				.setAnimationListener(new ShowViewAnimListener(DiagnosisMainActivity.this));
		// fadeInAnim's listener is given fadeOutAnim, and fadeOutAnim carries the listener that
		// shows views. The two fades are linked only through these listener objects.
		fadeInAnim
				.setAnimationListener(new ListAnimationEndListener(DiagnosisMainActivity.this, fadeOutAnim));
		AnimatorSet set = new AnimatorSet();
		set.play(headerAnim).with(animator).with(statusAnim);

		ObjectAnimator topAnim = ObjectAnimator
				.ofFloat(headerLayout, "translationY", 0,
						-DensityUtil.dipToPx(context, 40));
		topAnim.setDuration(200);
		topAnim.setRepeatCount(0);
		topAnim.addListener(new SlideUpAnimationListener(DiagnosisMainActivity.this, fadeInAnim, set));
		topAnim.start();
	}

	// 背景颜色切换设置
	private void setBackgroundLevel(int level) {
		// Both backgrounds must react to levels. showScanResult uses 0 when no scan was done, 1
		// for risk and 2 for fine, so both views always change colour together.
		backgroundView.getBackground().setLevel(level);
		headerBackground.getBackground().setLevel(level);
	}

	// 伸缩列表的切换,当前所在列表ListView,控制其下拉的按钮ImageBtn
	final void toggleListExpand(NoScrollListview listView, ImageButton btn,
			View titleLayout) {
		// Clears any view animation still running on the list before a new one starts.
		listView.clearAnimation();
		listView.clearAnimation();

		// When the list is down it is collapsed. The list fades out over 100 ms, the title can
		// slide up by riskListView's height, and the arrow turns 0 to 180 degrees about its centre
		// over 200 ms. All of these are handed to the alpha listener, which runs the rest.
		if (listView.getDown()) {
			AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
			alpha.setDuration(100);
			ObjectAnimator animator = ObjectAnimator.ofFloat(titleLayout,
					"translationY", 0, -riskListView.getHeight());
			animator.setDuration(100);
			animator.setRepeatCount(0);
			animator.setInterpolator(new DecelerateInterpolator());
			animator.addListener(new SlideOutAnimListener(DiagnosisMainActivity.this, titleLayout));

			RotateAnimation anim = new RotateAnimation(
					0.0f,
					180.0f,
					Animation.RELATIVE_TO_SELF,
					.5f,
					Animation.RELATIVE_TO_SELF,
					.5f);
			anim.setDuration(200);
			anim.setAnimationListener(new ToggleButtonAnimListener(DiagnosisMainActivity.this, btn));
			alpha.setAnimationListener(new CollapseAnimListener(DiagnosisMainActivity.this, btn, anim, listView, titleLayout, animator));
			listView.startAnimation(alpha);
		} else {
			// Expanding: if titleLayout is given, it first slides back from its current offset to
			// 0, and its listener is handed the list fade-in. Without a title the fade-in starts
			// on the list at once.
			AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
			alpha.setDuration(100);
			RotateAnimation anim = new RotateAnimation(0.0f, 180.0f,
					Animation.RELATIVE_TO_SELF, .5f,
					Animation.RELATIVE_TO_SELF, .5f);
			// Stays null when titleLayout is null; both places that use it check the same
			// condition.
			ObjectAnimator animt = null;
			if (titleLayout != null) {
				animt = ObjectAnimator.ofFloat(titleLayout, "translationY",
						titleLayout.getTranslationY(), 0);
				animt.setDuration(100);
				animt.setRepeatCount(0);
				animt.setInterpolator(new DecelerateInterpolator());
				animt.addListener(new ExpandAnimListener(DiagnosisMainActivity.this, titleLayout, listView, alpha));
			}
			anim.setDuration(200);
			anim.setAnimationListener(new ButtonBackgroundAnimListener(DiagnosisMainActivity.this, btn));
			alpha.setAnimationListener(new RotateExpandAnimListener(DiagnosisMainActivity.this, listView, btn, anim));
			if (titleLayout != null) {
				animt.start();
			} else {
				listView.startAnimation(alpha);
			}
		}
	}

	/**
	 * 添加正在扫描的某个项目.使用默认Item布局改变而来
	 * @param entry
	 */
	void addDeviceItem(final DiagEntrys entry) {
		// A null entry adds nothing.
		if (entry != null) {
			View item = LayoutInflater.from(context).inflate(
					R.layout.single_diagnosis_item, null);
			// Every row is 60dp high, the same distance the older rows are moved down below.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil
							.dipToPx(context, 60));
			item.setLayoutParams(params);
			TextView title = (TextView) item
					.findViewById(R.id.diagnosis_item_title);
			TextView diagnosed = (TextView) item
					.findViewById(R.id.diagnosis_diagnosed);
			ImageView imgDiv = (ImageView) item
					.findViewById(R.id.diagnosis_div);
			ImageView icon = (ImageView) item
					.findViewById(R.id.diagnosis_icon);
			icon.setImageDrawable(DeviceIcons.getIcon(context,
					entry.deviceId));
			// A row added during a scan shows the diagnosed label and hides the divider, the
			// reverse of the rows made by addDeviceItems.
			diagnosed.setVisibility(View.VISIBLE);
			imgDiv.setVisibility(View.GONE);
			title.setText(entry.name);
			// The new row starts hidden; the animations that follow bring it in.
			item.setVisibility(View.GONE);
			// Inserted at index 0, so the newest entry is at the top.
			deviceListLayout.addView(item, 0);
			// If older rows exist, each one slides down 60dp over 500 ms. Each row's listener gets
			// the new row and one shared 400 ms fade-in. With three children, the rows at indexes
			// 1 and 2 each get their own animator.
			if (deviceListLayout.getChildCount() > 1) {// 把此前的布局都下移
				AlphaAnimation animat = new AlphaAnimation(0.0f, 1.0f);
				animat.setDuration(400);
				animat.setAnimationListener(new ItemIconToggleListener(DiagnosisMainActivity.this, item));
				for (int i = 1; i < deviceListLayout.getChildCount(); i++) {
					View hidding = deviceListLayout.getChildAt(i);
					ObjectAnimator anim = ObjectAnimator.ofFloat(hidding,
							"translationY", 0, DensityUtil.dipToPx(context,
									60));
					anim.setDuration(500);
					anim.addListener(new FadeOutViewListener(DiagnosisMainActivity.this, hidding, item, animat));
					anim.start();
				}
			} else {// 只有新项目时直接淡入显示
				// When the new row is the only child it simply fades in over 400 ms.
				AlphaAnimation animat = new AlphaAnimation(0.0f, 1.0f);
				animat.setDuration(400);
				animat.setAnimationListener(new ResultTextToggleListener(DiagnosisMainActivity.this, item));
				item.startAnimation(animat);
			}
		}
	}

	/**
	 * 根据结果，显示为结果界面.
	 * @param showAnim 是否需要动画
	 */
	void showScanResult(GetScanEndResultsRequest.ScanEndResultsBean result, boolean showAnim) {
		// There are three outcomes. With no scan, level 0 is used and both lists are hidden. With
		// getErrorCount() above 0, the risk state and level 1 are used. Otherwise the fine state
		// and level 2 are used.
		if (result.hasDiaged()) {// 是否扫面过
			if (result.getErrorCount() > 0) {
				statusText.setText(getString(R.string.tv_diagnosis_risk));
				statusText.setTextColor(Color.parseColor("#f07950"));
				// A null or empty last time becomes "0", so parseLong gets a number and the date
				// shown is the epoch start in the default time zone.
				final String lastTime = TextUtils.isEmpty(result.getLastTime()) ? "0" : result.getLastTime();
				timeText.setText(getString(R.string.tv_diagnosis_lastTime)
						+ dateFormat.format(new Date(Long
								.parseLong(lastTime))));
				// The count shown is riskList.size(), not getErrorCount(); with 3 risk items the
				// count format gets 3.
				summaryText.setText(getString(R.string.tv_diagnosis_summary_risk)+ String.format(getString(R.string.tv_diagnosis_risk_count), result.riskList.size()));
				setBackgroundLevel(1);
				// showAnim decides whether the risk section is shown right away. Both callers in
				// this class pass true.
				if (showAnim) {
					riskLayout.setVisibility(View.VISIBLE);
				} else {
					riskLayout.setVisibility(View.GONE);
				}
				DiagEntryAdapter diagEntryAdapter = new DiagEntryAdapter(
						result.riskList);
				riskListView.setAdapter(diagEntryAdapter);
				// The fine section appears under the risks only when fineList has entries.
				if (!result.fineList.isEmpty()) {
					if (showAnim) {
						fineLayout.setVisibility(View.VISIBLE);
					} else {
						fineLayout.setVisibility(View.GONE);
					}
					DiagEntryAdapter entryAdapter = new DiagEntryAdapter(
							result.fineList);
					fineListView.setAdapter(entryAdapter);
				} else {
					fineLayout.setVisibility(View.GONE);
				}
			} else {
				riskLayout.setVisibility(View.GONE);
				statusText.setText(getString(R.string.tv_diagnosis_fine));
				statusText.setTextColor(Color.parseColor("#41c15d"));
				final String lastTime = TextUtils.isEmpty(result.getLastTime()) ? "0" : result.getLastTime();
				timeText.setText(getString(R.string.tv_diagnosis_lastTime)
						+ dateFormat.format(new Date(Long
								.parseLong(lastTime))));
				summaryText.setText(getString(R.string.tv_diagnosis_summary_fine));
				setBackgroundLevel(2);
				if (showAnim) {
					fineLayout.setVisibility(View.VISIBLE);
				} else {
					fineLayout.setVisibility(View.GONE);
				}
				DiagEntryAdapter diagEntryAdapter = new DiagEntryAdapter(
						result.fineList);
				fineListView.setAdapter(diagEntryAdapter);
			}
		} else {
			// 如果本车扫描未进行
			statusText.setText(getString(R.string.tv_diagnosis_none));
			statusText.setTextColor(Color.BLACK);
			timeText.setText(getString(R.string.tv_diagnosis_last_diag_none));
			summaryText.setText(getString(R.string.tv_diagnosis_summary_none));
			setBackgroundLevel(0);
			riskLayout.setVisibility(View.GONE);
			fineLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示错误弹窗内容
	 *
	 * @param message
	 */
	void showErrorDialog(String message) {
		// Built once with no title, 300dp wide and not cancelable, so it can only be closed
		// through its button.
		if (messageDialog == null) {
			View layout = LayoutInflater.from(context).inflate(R.layout.dialog, null);
			messageDialog = new Dialog(context,R.style.DialogStyle);
			messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			messageDialog.setCancelable(false);
			messageDialog.getWindow().setContentView(layout);
			WindowManager.LayoutParams params = messageDialog.getWindow().getAttributes();
			params.width = DensityUtil.dipToPx(context, 300);
			messageDialog.getWindow().setAttributes(params);
		}
		// If the dialog is already showing, the new message is dropped and the text on screen
		// stays.
		if (!messageDialog.isShowing()) {
			TextView title = (TextView) messageDialog.getWindow().findViewById(R.id.dialog_message);
			Button btn = (Button) messageDialog.getWindow().findViewById(R.id.dialog_submit_btn);

			title.setText(message);
			btn.setOnClickListener(new ScanRestartClickListener(this));

			messageDialog.show();
		}
	}

	/**
	 * 填充待扫描的项目.使用默认Item布局改变而来
	 * @param entries
	 */
	private void addDeviceItems(List<DiagEntrys> entries) {
		// A null or empty list returns early and adds no rows.
		if ((entries == null) || entries.isEmpty()) {
			return;
		}

		for (DiagEntrys entry : entries) {
			View itemView = LayoutInflater.from(context).inflate(R.layout.single_diagnosis_item, null);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(context, 60));
			itemView.setLayoutParams(params);
			TextView title = (TextView) itemView.findViewById(R.id.diagnosis_item_title);
			TextView diagnosed = (TextView) itemView.findViewById(R.id.diagnosis_diagnosed);
			ImageView img = (ImageView) itemView.findViewById(R.id.diagnosis_div);
			ImageView icon = (ImageView) itemView.findViewById(R.id.diagnosis_icon);
			diagnosed.setVisibility(View.GONE);
			img.setVisibility(View.VISIBLE);
			title.setText(entry.name);
			icon.setImageDrawable(DeviceIcons.getIcon(context, entry.deviceId));
			// Every row is inserted at index 0, so the order is reversed: entries A, B, C end up
			// C, B, A from the top.
			deviceListLayout.addView(itemView, 0);
		}
		// The top row, the last entry in the list, is marked as diagnosed with its divider hidden;
		// all other rows keep the divider. This needs at least one row, which the early return
		// ensures.
		View firstView = deviceListLayout.getChildAt(0);
		TextView partDiagView = (TextView) firstView.findViewById(R.id.diagnosis_diagnosed);
		ImageView imgDiv = (ImageView) firstView.findViewById(R.id.diagnosis_div);
		partDiagView.setVisibility(View.VISIBLE);
		imgDiv.setVisibility(View.GONE);
	}

	/** 设置扫描布局显示,并隐藏其他布局 */
	void showScanView(boolean animate) {
		LogUtil.info("showScanView");
		// Hides the result, risk, fine and main layouts. Then it rebuilds the rows from
		// diagEntries, dropping any old rows first.
		scanning = true;
		resultView.setVisibility(View.GONE);
		riskLayout.setVisibility(View.GONE);
		fineLayout.setVisibility(View.GONE);
		scanningView.setVisibility(View.VISIBLE);
		mainLayout.setVisibility(View.GONE);
		deviceListLayout.setVisibility(View.VISIBLE);
		deviceListLayout.removeAllViews();
		deviceListLayout.removeAllViewsInLayout();
		addDeviceItems(diagEntries);
		// Without animation the end state of onSuccess is set at once: both layer alphas at 255
		// and the header raised 40dp.
		if (animate) {
			onSuccess();
		} else {
			setLayerAlpha(backgroundView, 255);
			setLayerAlpha(headerBackground, 255);
			headerLayout.setTranslationY(-DensityUtil.dipToPx(context, 40));
		}
	}

	/**
	 * 扫描完毕隐藏扫描布局
	 */
	private void hideScanView() {
		// Does nothing unless the scanning view is marked active.
		if (scanning) {
			ObjectAnimator backAlpha = ObjectAnimator.ofInt(
					new BackColorWrapper(backgroundView), "backAlpha", 255, 0);
			backAlpha.setDuration(400);
			backAlpha.setRepeatCount(0);

			ObjectAnimator backAlphaHeader = ObjectAnimator.ofInt(
					new BackColorWrapper(headerBackground), "backAlpha", 255, 0);
			backAlphaHeader.setDuration(400);
			backAlphaHeader.setRepeatCount(0);

			ObjectAnimator alphaInAnim = ObjectAnimator.ofFloat(mainLayout,
					"alpha", 0, 1);
			alphaInAnim.setDuration(500);
			alphaInAnim.setRepeatCount(0);

			// The visibility switch happens right away; the fades below only change alpha and
			// background.
			scanningView.setVisibility(View.GONE);
			mainLayout.setVisibility(View.VISIBLE);
			ObjectAnimator alphaOut = ObjectAnimator.ofFloat(scanningView,
					"alpha", 1, 0);
			alphaOut.setDuration(500);
			alphaOut.setRepeatCount(0);
			alphaOut.addListener(new AnimatorStartOnEndListener(DiagnosisMainActivity.this, alphaInAnim));
			Animation animFadeIn = AnimationUtils.loadAnimation(context,
					R.anim.alpha_full_empty);
			animFadeIn.setDuration(400);
			animFadeIn.setAnimationListener(new ResultVisibilityListener(this));
			Animation alphaAnim = AnimationUtils.loadAnimation(context,
					R.anim.alpha_full_fill);
			alphaAnim.setDuration(400);
			alphaAnim
					.setAnimationListener(new ScanResultLoadListener(DiagnosisMainActivity.this, animFadeIn));
			// The reverse of onSuccess. The set fades both backgrounds from 255 to 0 and
			// mainLayout from 0 to 1. Its listener is handed topAnim, which moves the header from
			// its current offset back to 0 over 200 ms. topAnim's listener gets alphaAnim, and
			// alphaAnim's listener gets animFadeIn.
			AnimatorSet set = new AnimatorSet();
			set.play(backAlphaHeader).with(backAlpha).with(alphaInAnim);
			ObjectAnimator topAnim = ObjectAnimator // 顶部回到原位
					.ofFloat(headerLayout, "translationY",
							headerLayout.getTranslationY(), 0);
			topAnim.setDuration(200);
			topAnim.setRepeatCount(0);
			topAnim.addListener(new TranslationResetListener(DiagnosisMainActivity.this, alphaAnim));
			set.addListener(new AnimatorRestartOnEndListener(DiagnosisMainActivity.this, topAnim));
			set.start();
		}
	}

	/**
	 * 诊断扫描结束,显示扫描结果
	 */
	final void showStoppedResult() {
		LogUtil.debug("stopScan");
		// A null result from the manager leaves the screen unchanged, including the scanning view.
		scanResult = scanManager.getEndResults();
		if (scanResult != null) {
			showScanResult(scanResult, true);
			hideScanView();
		}
	}

	final void showStartDialog() {
		// Builds a new 300dp dialog on every call, with no title and not cancelable. Both buttons'
		// listeners are handed this dialog.
		View layout = LayoutInflater.from(context).inflate(
				R.layout.dialog_diagnosis_start, null);
		Dialog dialog = new Dialog(context,R.style.DialogStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.getWindow().setContentView(layout);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = DensityUtil.dipToPx(context, 300);
		dialog.getWindow().setAttributes(params);

		Button btn = (Button) layout.findViewById(R.id.dialog_submit_btn);
		Button btn1 = (Button) layout.findViewById(R.id.dialog_dismiss_btn);
		btn.setText("开始诊断");
		btn.setOnClickListener(new ConfirmDialogClickListener(this, dialog));

		btn1.setOnClickListener(new DismissDialogClickListener(this, dialog));
		dialog.show();
	}

	public void setLayerAlpha(View v, int alpha) {
		// The view's background must be a LayerDrawable with at least two layers. Layer 0 gets
		// alpha and layer 1 gets 255 minus alpha, so they cross-fade: alpha 255 shows only layer
		// 0, and 100 gives 100 and 155.
		LayerDrawable drawable = (LayerDrawable) v.getBackground();
		Drawable background = drawable.getDrawable(0);
		background.setAlpha(alpha);
		Drawable background1 = drawable.getDrawable(1);
		background1.setAlpha(255 - alpha);
		v.setBackgroundDrawable(drawable);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context must be set before the helpers that use it for inflating and for dip-to-px
		// conversion.
		context = this;
		setContentView(R.layout.activity_diagnosis_main);
		backgroundView = findViewById(R.id.main_full_background);
		// Both backgrounds are set in code before setBackgroundLevel(0) below, which needs these
		// drawables.
		backgroundView.setBackgroundResource(R.drawable.selector_main_background2);
		mainLayout = (LinearLayout) findViewById(R.id.diagnosis_main_layout);
		riskLayout = (LinearLayout) findViewById(R.id.diagnosis_risk_layout);
		headerLayout = (LinearLayout) findViewById(R.id.diagnosis_title_layout);
		scanningView = (RelativeLayout) findViewById(R.id.diagnosis_scan_Layout);
		deviceListLayout = (LinearLayout) findViewById(R.id.diagnosis_expand_body);
		fineLayout = (LinearLayout) findViewById(R.id.diagnosis_fine_layout);

		statusText = (TextView) findViewById(R.id.diagnosis_status);
		timeText = (TextView) findViewById(R.id.diagnosis_time);
		summaryText = (TextView) findViewById(R.id.diagnosis_summary);

		hintText = (TextView) findViewById(R.id.diagnosis_hint);
		tipText = (TextView) findViewById(R.id.diagnosis_tip);

		progressBar = (ProgressBar) findViewById(R.id.diagnosis_progress);
		riskListView = (NoScrollListview) findViewById(R.id.diagnosis_risk_list);
		fineListView = (NoScrollListview) findViewById(R.id.diagnosis_fine_list);

		riskListView.setFocusable(false);
		fineListView.setFocusable(false);

		riskListView.setOnItemClickListener(new RiskItemClickListener(this));// 风险项点击事件
		fineListView.setOnItemClickListener(new FineItemClickListener(this));// 无风险项点击事件
		RelativeLayout retryBtn = (RelativeLayout) findViewById(R.id.diagnosis_retry);
		RelativeLayout cancelBtn = (RelativeLayout) findViewById(R.id.diagnosis_cancel);
		resultView = (RelativeLayout) findViewById(R.id.diagnosis_result);
		headerBackground = (RelativeLayout) findViewById(R.id.diagnosis_header_background);
		headerBackground.setBackgroundResource(R.drawable.bg_diagnosis_background);

		refreshButton = (ImageButton) findViewById(R.id.right_arrow_img);
		rescanButton = (ImageButton) findViewById(R.id.diagnosis_rescan);

		ImageButton backButton = (ImageButton) findViewById(R.id.diagnosis_back);
		backButton.setOnClickListener(new BackClickListener(DiagnosisMainActivity.this));

		setBackgroundLevel(0);
		rescanButton.setOnClickListener(new ScanStartClickListener(this));

		retryBtn.setOnClickListener(new ScanRetryClickListener(this));

		refreshButton.setOnClickListener(new ScanAltClickListener(this));
		cancelBtn.setOnClickListener(new StartScanClickListener(this));

		// 主界面按钮点击事件
		Button mainBtn = (Button) findViewById(R.id.diagnosis_main_btn);
		mainBtn.setOnClickListener(new MainClickListener(DiagnosisMainActivity.this));
	}

	@Override
	protected void onDestroy() {
		// Removes queued messages of what 10, so none are handled after the screen is destroyed.
		handler.removeMessages(10);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The debug flag is true only while this screen is in the foreground.
		MainApplication.debugEnabled = false;
		// Stops scanning work and removes the listener, which onResume registers again.
		scanManager.stopAll();
		scanManager.clearListener();
	}

	@Override
	public void onResume() {
		super.onResume();
		MainApplication.debugEnabled = true;
		scanManager.startStatusPolling();
		scanManager.registerListener(scanCallback);
		// While a scan runs, the scanning view is rebuilt without animation from the manager's
		// status. A null status keeps the previous diagEntries.
		if (scanManager.isScanning()) {
			LogUtil.info("is scanning");
			GetScanStuRequest.ScanStuBean status = scanManager.getScanStu();
			if (status != null) {
				diagEntries = status.diagEntrys;
			}
			showScanView(false);
		} else {
			scanManager.startStatusPolling();
			// Otherwise the last end results are shown if the manager has any.
			scanResult = scanManager.getEndResults();
			if (scanResult != null) {
				showScanResult(scanResult, true);
			}
		}
	}

}

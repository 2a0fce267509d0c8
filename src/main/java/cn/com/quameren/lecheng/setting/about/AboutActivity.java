/*
 * Builds the about screen by inflating its body into the root container, shows the app version,
 * and wires each row to open a page, a web link, the app market, the share panel or the update
 * download. onCreate configures the share helper first, so a later tap on the share row can open
 * its panel. Only the feedback row requires login; the others act at once, and the update and
 * website rows first check for a network.
 */
package cn.com.quameren.lecheng.setting.about;

import cn.com.quameren.lecheng.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.login.ProtocolActivity;
import cn.com.quameren.lecheng.carshop.login.checkupdate.DownloadService;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.setting.PersonalCenterActivity;
import cn.com.quameren.lecheng.setting.buy.BuyActivity;
import cn.com.quameren.sharelibrary.ShareUtil;
import cn.com.quameren.util.NetworkUtil;
import cn.com.quameren.util.NumberFormatUtil;

import com.umeng.socialize.media.UMImage;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

	protected ViewGroup rootContainer;

	protected ImageButton backButton;


	private RelativeLayout shareLayout;
	private RelativeLayout introduceLayout;
	private RelativeLayout marketLayout;
	private RelativeLayout suggestionsLayout;
	private RelativeLayout protocolLayout;
	private RelativeLayout buyLayout;

	private TextView websiteText;
	private TextView phoneText;
	private Button updateButton;

	protected TextView titleView;
	protected Context context = this;

	/**
	 * Shared helper instance: onSuccess configures it and hands it the share content, and onClick
	 * opens its panel.
	 */
	ShareUtil shareManager = ShareUtil.getInstance();

	/**
	 * Despite its name this runs from onCreate, before the layout is set: it registers the share
	 * platforms and passes the title, message, link and icon to share.
	 */
	private void onSuccess() {
		// 分享
		String appId = "YOUR_QQ_APP_ID";
		String appKey = "YOUR_QQ_APP_KEY";
		String appIdWeixin = "YOUR_WEIXIN_APP_ID";
		String appSecretWeixin = "YOUR_WEIXIN_APP_SECRET";
		shareManager.initPlatforms(this, appId, appKey, appIdWeixin,
				appSecretWeixin);
		final UMImage umImage = new UMImage(context, R.drawable.about_icon);

		// The same title string fills the first three share arguments, and the web-share link is
		// passed twice.
		String shareTitle = getString(R.string.shareTitle);
		String shareMsg = getString(R.string.shareMsg);
		String shareUrl = getString(R.string.webShare);
		shareManager.share(shareTitle, shareTitle, shareTitle, shareMsg,
				shareUrl, umImage, shareUrl);
	}

	protected TextView versionView;

	private View introDivider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onSuccess();
		setContentView(R.layout.activity_about);

		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(R.layout.about_main, null);
		// Full-size params make the inflated body fill the root container, since it was inflated
		// without a parent.
		contentView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		rootContainer = (ViewGroup) findViewById(R.id.root);
		rootContainer.addView(contentView);

		titleView = (TextView) findViewById(R.id.about_title_tv);
		titleView.setText(getText(R.string.about_actionBar_title));
		versionView = (TextView) rootContainer.findViewById(R.id.version_name);
		// Shown as "V" followed by the app version, so a version of 2.1 reads V2.1.
		versionView.setText("V" + NumberFormatUtil.getAppVersion());

		// The back button and title come from activity_about itself, while the other views are
		// looked up in the inflated body.
		backButton = (ImageButton) findViewById(R.id.royal_top_left_imgbtn);
		backButton.setOnClickListener(this);

		updateButton = (Button) contentView.findViewById(R.id.upgrade_btn);
		updateButton.setOnClickListener(this);
		websiteText = (TextView) contentView.findViewById(R.id.website_txt);
		phoneText = (TextView) contentView.findViewById(R.id.phone_txt);
		phoneText.setOnClickListener(this);
		websiteText.setOnClickListener(this);

		buyLayout = (RelativeLayout) contentView
				.findViewById(R.id.goto_buy_layout);
		View dividerView1 =  contentView
                .findViewById(R.id.divider_buy);
		// Both sides are the same literal, so this branch always runs: the buy row and its divider
		// are shown and clickable. The intro, market and share checks below behave the same way.
		if ("LC".equals("LC")) {
			buyLayout.setVisibility(View.VISIBLE);
			dividerView1.setVisibility(View.VISIBLE);
			buyLayout.setOnClickListener(this);
		}else {
			buyLayout.setVisibility(View.GONE);
			dividerView1.setVisibility(View.GONE);
		}

		introduceLayout = (RelativeLayout) contentView
				.findViewById(R.id.goto_introduce_layout);
		introDivider = contentView.findViewById(R.id.divider_intro);
		if ("LC".equals("LC")) {
			introduceLayout.setOnClickListener(this);
		} else {
			introduceLayout.setVisibility(View.GONE);
			introDivider.setVisibility(View.GONE);
		}

		marketLayout = (RelativeLayout) contentView
				.findViewById(R.id.goto_market_layout);
		View dividerView2 = contentView
				.findViewById(R.id.divider_market);
		if ("LC".equals("LC")) {
			marketLayout.setVisibility(View.VISIBLE);
			dividerView2.setVisibility(View.VISIBLE);
			marketLayout.setOnClickListener(this);
		} else {
			marketLayout.setVisibility(View.GONE);
			dividerView2.setVisibility(View.GONE);
		}

		suggestionsLayout = (RelativeLayout) contentView
				.findViewById(R.id.goto_suggestions_layout);

		// The suggestions and protocol rows are always clickable; login is checked only when
		// suggestions is tapped.
		suggestionsLayout.setOnClickListener(this);

		shareLayout = (RelativeLayout) contentView
				.findViewById(R.id.goto_shared_layout);
		View dividerView3 = contentView
				.findViewById(R.id.divider_share);
		if ("LC".equals("LC")) {
			dividerView3.setVisibility(View.VISIBLE);
			shareLayout.setVisibility(View.VISIBLE);
			shareLayout.setOnClickListener(this);
		} else {
			shareLayout.setVisibility(View.GONE);
			dividerView3.setVisibility(View.GONE);
		}

		protocolLayout = (RelativeLayout) contentView
				.findViewById(R.id.user_protocol_layout);
		protocolLayout.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

		Intent intent;
		Uri uri;
		switch (v.getId()) {
		case R.id.royal_top_left_imgbtn:
			onBackPressed();
			break;
		case R.id.upgrade_btn:
			// The update download starts only with a network; the "EXTRA" flag set to true is
			// passed on to DownloadService.
			if (NetworkUtil.isNetworkAvailable(context)) {

				ToastUtil.showResourceToast(context, R.string.downloading);
				intent = new Intent(context, DownloadService.class);
				intent.putExtra("EXTRA", true);
				context.startService(intent);
			} else {
				ToastUtil.showResourceToast(context, R.string.networkBreak);
			}
			break;
		case R.id.website_txt:
			if (NetworkUtil.isNetworkAvailable(context)) {
				uri = Uri.parse("http://" + websiteText.getText().toString());
				intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} else {
				ToastUtil.showResourceToast(context, R.string.networkBreak);
			}
			break;


		case R.id.phone_txt:
			// Tapping the phone number copies it to the clipboard rather than dialling, unlike
			// CallClickListener in the fragment.
			NumberFormatUtil.copyToClipboard(context, phoneText.getText().toString());
			break;
		case R.id.goto_market_layout:
			uri = Uri.parse("market://details?id=" + getPackageName());
			intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// resolveActivity returns null on a device with no app for market links; checking
			// first avoids an ActivityNotFoundException and shows a toast instead.
			if (intent.resolveActivity(getPackageManager()) != null) {
				startActivity(intent);
			} else {
				ToastUtil.showToast(context, "没有找到应用市场");
			}
			break;
		case R.id.goto_shared_layout:
			// The share panel is opened only while the activity is not finishing.
			if (!isFinishing()) {
				shareManager.openShare(this);
			}
			break;
		case R.id.goto_suggestions_layout:
			// Feedback opens PersonalCenterActivity with type 3, the suggestions fragment, and
			// only when logged in.
			if (PreferenceStore.isLogin(getApplicationContext())) {
				intent = new Intent(this, PersonalCenterActivity.class);
				intent.putExtra("type", 3);
				startActivity(intent);
			} else {
				checkLoginStatus();
			}
			break;
		case R.id.goto_buy_layout:
			intent = new Intent(this, BuyActivity.class);
			startActivity(intent);
			break;
		case R.id.goto_introduce_layout:
			intent = new Intent(this, IntroduceActivity.class);
			startActivity(intent);
			break;
		case R.id.user_protocol_layout:
			intent = new Intent(this, ProtocolActivity.class);
			startActivity(intent);
			break;
		}
	}
}

/*
 * Shows the about page as a fragment, the page PersonalCenterActivity opens for type 4, with
 * version, website, phone and update views. onStart sets the layout and attaches one small
 * listener class per view, each holding this fragment; onResume then toggles the member marker
 * from the stored flag.
 */
package cn.com.quameren.lecheng.setting.about;

import cn.com.quameren.lecheng.R;
import android.view.View;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;
import cn.com.quameren.util.NumberFormatUtil;

public class AboutFragment extends BaseTitleFragment {
	View memberView;

	private TextView versionText;
	private View updateView;
	private TextView phoneText;
	private TextView websiteText;

	@Override
	public void onResume() {
		super.onResume();
		if (PreferenceStore.isMainMenuTagShow(context)) {
			memberView.setVisibility(View.VISIBLE);
		} else {
			memberView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The layout is set in onStart, so this lookup and listener wiring repeat each time the
		// fragment starts.
		super.setContentLayout(R.layout.about_main);

		memberView = contentContainer
				.findViewById(R.id.show_login_status_view);
		versionText = (TextView) contentContainer.findViewById(R.id.version_name);
		websiteText = (TextView) contentContainer.findViewById(R.id.website_txt);

		updateView = contentContainer.findViewById(R.id.upgrade_btn);
		updateView.setOnClickListener(new UpdateClickListener(this));

		phoneText  = (TextView) contentContainer.findViewById(R.id.phone_txt);
		versionText.setText("V" + NumberFormatUtil.getAppVersion());
		titleText.setText(getString(R.string.my_about_title));
				
		rightTextView.setVisibility(View.GONE);

		websiteText.setOnClickListener(new WebsiteClickListener(this));
		phoneText.setOnClickListener(new CallClickListener(this));

		backButton.setOnClickListener(new BackClickListener(this));
	}
	
}

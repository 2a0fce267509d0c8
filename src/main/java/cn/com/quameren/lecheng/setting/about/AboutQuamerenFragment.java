/*
 * Shows the about screen with the app version, website, phone number and an update check, inside a
 * parent fragment that supplies the body view, title bar, back button and callback. onStart sets
 * the layout and wires every view. onResume runs after it and shows or hides the new-version
 * marker from a stored flag. Each click either starts an outside activity or, for the update
 * check, starts the download service.
 */
package cn.com.quameren.lecheng.setting.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.checkupdate.DownloadService;
import cn.com.quameren.lecheng.carshop.util.NetAndGPSManager;
import cn.com.quameren.lecheng.carshop.util.SpManager;
import cn.com.quameren.lecheng.carshop.util.ToastManager;
import cn.com.quameren.lecheng.carshop.util.Util;
import cn.com.quameren.lecheng.carshop.util.base.FatherFragment;

public class AboutQuamerenFragment extends FatherFragment {
	private TextView mPhoneText, mAppVersionText, mEmailText, mWebsiteText;
	View checkNewTag;
	private View mCheckNewView;

	public AboutQuamerenFragment() {
	}

	@Override
	public void onStart() {
		super.onStart();
		// setLayout must come before the findViewById calls, because they search the body view it
		// fills.
		super.setLayout(R.layout.about);

		checkNewTag = mBodyView.findViewById(R.id.about_setting_new);
		mAppVersionText = (TextView) mBodyView.findViewById(R.id.appversion);
		mWebsiteText = (TextView) mBodyView.findViewById(R.id.website_text);
		mCheckNewView = mBodyView.findViewById(R.id.check_new);
		mCheckNewView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Without a connection, only a message is shown and the service is not started.
				if (NetAndGPSManager.isNetworkConnected(mContext)) {
					ToastManager.show(mContext, R.string.checking);
					Intent i = new Intent(mContext, DownloadService.class);
					// The service gets a boolean extra set to true under the key "EXTRA".
					i.putExtra("EXTRA", true);
					mContext.startService(i);
				} else {
					ToastManager.show(mContext, R.string.net_not_connect);
				}
			}
		});
		mPhoneText = (TextView) mBodyView.findViewById(R.id.phone_text);
		// The version gets a leading V, so a version of 2.1 is shown as "V2.1".
		mAppVersionText.setText("V" + Util.getVersion());
		mTitle.setText(getString(R.string.about));
		mRightTitle.setVisibility(View.GONE);
		mWebsiteText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The website resource is prefixed with the http scheme so that a browser can open
				// it as a link.
				Uri netUri = Uri.parse("http://"
						+ getString(R.string.quameren_website));
				startActivity(new Intent(Intent.ACTION_VIEW, netUri));
			}
		});

		mPhoneText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri callUri = Uri.parse("tel:"
						+ getString(R.string.quameren_phone));
				// ACTION_CALL places the call directly instead of opening the dialer, and on
				// Android it needs the call-phone permission.
				startActivity(new Intent(Intent.ACTION_CALL, callUri));
			}
		});
		mBackButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back navigation is left to the host's callback.
				mCallBack.back();
			}

		});

	}

	@Override
	public void onResume() {
		super.onResume();
		// This check runs on every resume, so the marker follows the flag's latest stored value.
		if (SpManager.getMainMenuTagShow(mContext)) {
			checkNewTag.setVisibility(View.VISIBLE);
		} else {
			checkNewTag.setVisibility(View.GONE);
		}

	}

}

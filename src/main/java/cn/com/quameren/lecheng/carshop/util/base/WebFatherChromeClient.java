/*
 * Chrome client that doubles storage quotas on request, grants geolocation to each origin for the
 * current request only, and copies the first page title into the activity when no title was
 * preset.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

class WebFatherChromeClient extends WebChromeClient {
	final WebFatherActivity activity;

	WebFatherChromeClient(WebFatherActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier,
			long currentQuota, long estimatedSize, long totalUsedQuota,
			WebStorage.QuotaUpdater quotaUpdater) {
		// Grants twice the estimate, e.g. an estimatedSize of 5 MB yields a 10 MB quota.
		quotaUpdater.updateQuota(estimatedSize * 2);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		// Allows the origin without remembering it, so the prompt callback fires again for later
		// requests.
		callback.invoke(origin, true, false);
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	@Override
	public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota,
			WebStorage.QuotaUpdater quotaUpdater) {
		// Grants twice the space needed, e.g. a spaceNeeded of 2 MB yields a 4 MB quota.
		quotaUpdater.updateQuota(spaceNeeded * 2);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		// Only an empty title is replaced, so a preset title wins and the first page's title
		// sticks across later navigation.
		if (TextUtils.isEmpty(activity.title)) {
			activity.title = title;
			activity.titleView.setText(title);
		}
	}
}

/*
 * Retry handler set on the error view: it re-reads the stored cookie and restarts the status probe
 * and page load via loadUrlWithCookie.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.view.View;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

class RetryClickListener implements View.OnClickListener {
	final WebFatherActivity activity;

	RetryClickListener(WebFatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String cookie = PreferenceStore.getCookie();
		activity.loadUrlWithCookie(cookie);
	}

}

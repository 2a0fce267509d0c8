/*
 * Background task that sends a HEAD request to a URL through WebFatherActivity.getHttpStatus,
 * then, on the main thread, loads that same URL into the web view or shows the error view. A null
 * or empty URL is stored as "", so onPostExecute does nothing for it.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.os.AsyncTask;
import android.text.TextUtils;

public class GetHttpStatusTask extends AsyncTask<String, Integer, Integer> {
	final WebFatherActivity activity;
	protected String url;

	public GetHttpStatusTask(WebFatherActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(String... params) {
		url = params[0];
		if (TextUtils.isEmpty(url)) {
			url = "";
		}
		int status = activity.getHttpStatus(url);
		return status;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		// Skips the load when onDestroy has nulled webView or the activity is finishing, so a
		// probe that completes late does not touch a destroyed view.
		if (activity.webView != null && !TextUtils.isEmpty(url)
				&& !activity.isFinishing()) {
			activity.loadPageOrError(activity.webView, url, result);
		}
	}
}

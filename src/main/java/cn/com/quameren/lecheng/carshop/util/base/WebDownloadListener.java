/*
 * Sends each download link from a page in WebFatherActivity to whatever app handles a view intent
 * for its URL, instead of downloading inside the web view.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 网页中的下载链接交给浏览器处理
 */
class WebDownloadListener implements DownloadListener {
	final WebFatherActivity activity;

	WebDownloadListener(WebFatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Only the URL is used; user agent, content disposition, MIME type and length are ignored.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(intent);
	}
}

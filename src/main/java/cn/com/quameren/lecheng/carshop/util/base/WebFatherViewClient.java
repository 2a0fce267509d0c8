/*
 * Web view client that reports page completion to the activity handler, swaps in the error view on
 * load errors, cancels loads with SSL errors, and takes over every URL navigation: dial links, an
 * external-app scheme, or an explicit reload in the same web view.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.util.LogUtil;

public class WebFatherViewClient extends WebViewClient {
	final WebFatherActivity activity;

	public WebFatherViewClient(WebFatherActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Sends what 0 with the URL as obj; handling happens later on the handler's looper via
		// onMessage.
		Message message = new Message();
		message.what = 0;
		message.obj = url;
		activity.messageHandler.sendMessage(message);
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		LogUtil.error("errorCode", String.valueOf(errorCode));
		// Acts on the activity's webView field rather than the view parameter; the two are the
		// same web view.
		activity.showErrorView(activity.webView);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Cancelling aborts the load instead of continuing past the certificate problem.
		handler.cancel();
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		LogUtil.verbose("WebFatherActivity", "shouldInterceptRequest url:"
				+ url);
		// The default returns null, which lets the web view fetch the resource itself; this
		// override only logs.
		return super.shouldInterceptRequest(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		LogUtil.debug("WebFatherActivity", "shouldOverrideUrlLoading url:"
				+ url);
		// Matches any URL whose text starts with "tel", such as tel: links, and opens the dialer
		// prefilled rather than placing the call.
		if (url.startsWith("tel")) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			activity.startActivity(intent);
		} else if (url.startsWith("yangchebao")) {
			try {
				// 启动
				Intent intent = new Intent();
				ComponentName cn = new ComponentName("com.quameren.emaintain",
						"com.quameren.emaintain.ui.SplashActivity");
				intent.setComponent(cn);
				intent.setAction("android.intent.action.MAIN");
				// A negative request code means no result is delivered; if no activity matches the
				// component, startActivityForResult throws and the catch falls back to the store
				// listing.
				activity.startActivityForResult(intent, -1);
			} catch (Exception e) {
				Uri uri = Uri
						.parse("market://details?id=com.quameren.emaintain");
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				// The market intent is checked with resolveActivity first; if nothing can handle
				// it, a toast is shown instead.
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (it.resolveActivity(activity.getPackageManager()) != null) {
					activity.startActivity(it);
				} else {
					ToastUtil.showToast(activity, "没有找到应用市场");
				}
			}
		} else if (activity.webView != null && !TextUtils.isEmpty(url)
				&& !activity.isFinishing()) {
			activity.webView.loadUrl(url);
		}
		// Returns true on every path, so the web view never navigates by itself; http pages load
		// only through the explicit loadUrl above.
		return true;
	}
}

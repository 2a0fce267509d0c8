/*
 * Drawer activity that hosts one WebView page: after layout setup it probes the page URL with a
 * HEAD request, optionally going through a cookie endpoint, and loads the page only on status 200;
 * any other result swaps in an error view whose click retries. The web view and chrome clients,
 * the handler and the task all call back into this activity's protected fields and methods.
 * Subclasses set url, isCloseMode, pageMode and title before super.onCreate reads them. Back
 * navigation walks the web history before finishing.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.util.LogUtil;

public class WebFatherActivity extends MainDrawerActivity {
	/**
	 * Page to open; must be set before onCreate, which shows the error view when it is empty.
	 */
	protected String url;
	/**
	 * When empty, WebFatherChromeClient fills it in, and the title bar, from the first page title
	 * received.
	 */
	protected String title;
	/**
	 * Read once in onCreate: true gives a close button that toggles the drawer and disables the
	 * swipe gesture.
	 */
	protected boolean isCloseMode = false;
	protected int pageMode = -1;
	protected WebView webView;
	public Context context11;
	/**
	 * Created during construction, so its Handler is tied to the main looper; it hands messages
	 * from onPageFinished to onMessage.
	 */
	protected Handler messageHandler = new WebFatherHandler(this);
	protected View loadingView;
	protected ImageButton backButton;
	protected TextView titleView;
	protected View errorView;

	/**
	 * Configures the web view and installs its clients; requires webView to be assigned first. The
	 * app cache is capped at 1024 * 1024 * 10 = 10485760 bytes and kept, with the database, in the
	 * app's private directories.
	 */
	protected void onSuccess() {
		// 允许JavaScript执行
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// 允许JavaScript自动打开窗口
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		webView.setWebViewClient(new WebFatherViewClient(this));
		webView.setWebChromeClient(new WebFatherChromeClient(this));

		webView.getSettings().setAppCacheEnabled(true);
		String cacheDirPath = getApplicationContext().getDir("cache",
				Context.MODE_PRIVATE).getPath();
		webView.getSettings().setAppCachePath(cacheDirPath);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 10);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setRenderPriority(
				WebSettings.RenderPriority.HIGH);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		// 启用数据库
		webView.getSettings().setDatabaseEnabled(true);

		String dir = this.getApplicationContext()
				.getDir("database", Context.MODE_PRIVATE).getPath();
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// 设置数据库路径
		webView.getSettings().setDatabasePath(dir);
		webView.getSettings().setSaveFormData(true);
		// 缩放
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setGeolocationEnabled(true);

		webView.setDownloadListener(new WebDownloadListener(this));
	}

	/**
	 * Receives what 0 with the finished URL as obj from WebFatherViewClient.onPageFinished; empty
	 * here so subclasses can override.
	 */
	protected void onMessage(Message msg) {
	}

	/**
	 * Stops the load before hiding the web view; loadUrlWithCookie later reverses the visibility
	 * swap.
	 */
	protected void showErrorView(WebView view) {
		view.stopLoading();
		view.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
		errorView.setOnClickListener(new RetryClickListener(this));
	}

	/**
	 * Only status 200 loads the page; anything else, including -1 from getHttpStatus, shows the
	 * error view, e.g. 404 or an unreachable host.
	 */
	protected void loadPageOrError(WebView view, String url, int errorCode) {
		if (!TextUtils.isEmpty(url)) {
			if (errorCode != 200) {
				showErrorView(view);
			} else {
				LogUtil.debug("WebFatherActivity", "load url:" + url);
				view.loadUrl(url);
			}
		} else {
			showErrorView(view);
		}
	}

	/**
	 * Makes the web view visible again after an error before probing. With a cookie "abc" and page
	 * URL P, the probe, and later the load, targets ApiUrls.baseUrl +
	 * "/xcgj-app/cookie?cookie=abc&redirect_uri=" + P.
	 */
	protected void loadUrlWithCookie(String cookie) {
		if (webView.getVisibility() != View.VISIBLE) {
			webView.setVisibility(View.VISIBLE);
			errorView.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(cookie)) {
			new GetHttpStatusTask(this).execute(url);
		} else {
			new GetHttpStatusTask(this).execute(ApiUrls.baseUrl + "/xcgj-app/cookie?cookie="
					+ cookie + "&redirect_uri=" + url);
		}
	}

	/**
	 * Runs on the task's background thread. Returns -1 when the URL has no host, such as a
	 * relative path, or when the request throws IOException; otherwise it returns the response
	 * status code.
	 */
	protected int getHttpStatus(String url) {
		int status = -1;
		try {
			HttpRequestBase request = new HttpHead(url);
			URI uri = request.getURI();
			String host = uri.getHost();
			if (host != null) {
				HttpClient client = new DefaultHttpClient();
				HttpResponse response = client.execute(request);
				status = response.getStatusLine().getStatusCode();
			}
		} catch (IOException e) {
		}
		return status;
	}

	/**
	 * Does not call super: it steps back in web history while possible, otherwise stops loading,
	 * finishes and plays the reverse slide.
	 */
	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			webView.stopLoading();
			WebFatherActivity.this.finish();
			WebFatherActivity.this.overridePendingTransition(
					R.anim.activity_left_in, R.anim.activity_right_out);
		}
	}

	/**
	 * Order matters: the layout must be added before the findViewById calls, and webView must be
	 * found before onSuccess configures it and before loading starts.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context11 = this;
		LayoutInflater layoutInflater = LayoutInflater.from(context11);
		View contentUI = layoutInflater.inflate(R.layout.web_page, null);
		contentFrame.addView(contentUI);
		backButton = (ImageButton) findViewById(R.id.imgLeft);
		titleView = (TextView) findViewById(R.id.tvTopTitle);
		loadingView = findViewById(R.id.layCustomLoading);
		removeBottomFrame();
		// pageMode is passed to addMenuItem only in close mode; otherwise the menu container is
		// removed and the button goes back.
		if (isCloseMode) {
			addMenuItem(pageMode);
			backButton.setImageResource(R.drawable.top_close_icon);
			swipeBackLayout.setEnableGesture(false);
			backButton.setOnClickListener(new CloseClickListener(this));
		} else {
			this.swipeBackLayout.setEnableGesture(true);
			removeMenuContainer();
			backButton.setImageResource(R.drawable.top_back_icon);
			backButton.setOnClickListener(new BackClickListener(this));
		}
		LogUtil.debug("WebFatherActivity", "url:" + url);
		errorView = findViewById(R.id.web_page_error);
		webView = (WebView) findViewById(R.id.web_page_webview);
		onSuccess();
		if (!TextUtils.isEmpty(url)) {
			String cookie = PreferenceStore.getCookie();
			loadUrlWithCookie(cookie);
		} else {
			showErrorView(webView);
		}
	}

	/**
	 * webView is nulled before super.onDestroy so a late GetHttpStatusTask or URL override sees
	 * null and skips loading.
	 */
	public void onDestroy() {
		webView.stopLoading();
		webView.destroy();
		webView = null;
		super.onDestroy();
	}

	/**
	 * Also records the pause with the analytics agent after updating the stored count.
	 */
	public void onPause() {
		super.onPause();
		PreferenceStore.updateCount(getBaseContext(),true, 0);
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Sends the fixed event name "WebFatherActivity" regardless of the subclass.
		MobclickAgent.onEvent(this, "WebFatherActivity");
	}
}

/*
 * Base for typed HTTP requests whose results reach a ResultCallback. startRequest stores the
 * callback, passes params to compositeParams, asks compositeHead for headers and hands them to
 * request, where a subclass builds the call through asynGet or asynPost. enqueueRequest then runs
 * RequestOnSubscribe and ResponseMapper on the IO scheduler and delivers through
 * ResponseSubscriber on the Android main thread. The OkHttp client, Gson and session cookie are
 * static and shared by every request. Each instance keeps one subscriber, so a new or stopped
 * request cancels the one before it.
 */
package cn.com.quameren.lecheng.carshop.util.network;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.util.LogUtil;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.google.gson.Gson;

import java.io.File;

import org.apache.http.Header;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressWarnings("rawtypes")
public abstract class BaseRequest<T extends BaseResponse> {

	/**
	 * The cookie handler set in the static block applies to every request sent through this
	 * client.
	 */
	static final OkHttpClient httpClient = new OkHttpClient();
	protected static final Gson gson = new Gson();

	private static final String LECHENG_COOKIE = "cdtAppOrMicroCookie";
	/**
	 * Loaded once from preferences when the class loads; LoginCookieManager updates it and
	 * RequestOnSubscribe sends it as the Cookie header.
	 */
	public static String cookie = PreferenceStore.getCookie();

	private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/jpg");

	/**
	 * Read by ResponseSubscriber; while it is null, results are dropped.
	 */
	ResultCallback mCallback;
	private Subscriber<BaseResponse> subscriber;
	static {
		httpClient.setCookieHandler(new LoginCookieManager());
	}

	// cancels any running request, then runs the new one off the main thread and delivers on it
	private void enqueueRequest(Request.Builder builder) {
		if (subscriber != null && !subscriber.isUnsubscribed()) {
			subscriber.unsubscribe();
		}
		subscriber = new ResponseSubscriber(this);
		// flatMap sits before observeOn, so mapping and JSON parsing also run on the IO thread;
		// only the final delivery moves to the main thread.
		Observable.create(new RequestOnSubscribe(this, builder)).flatMap(new ResponseMapper(this))
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber);
	}

	public void asynGet(String url, RequestParams params, Header[] headers) {
		if (params != null) {
			// With keys a="1" and b="x y", "?a=1&b=x+y" is appended.
			url += params.toQueryString();
		}
		// The query's values arrive URL-encoded; spaces elsewhere in the url are escaped here.
		url = url.replaceAll(" ", "%20");
		Request.Builder builder = new Request.Builder().url(url);
		enqueueRequest(builder);
	}

	public void asynPost(String url, RequestParams params, String filePath, Header[] headers) {
		LogUtil.log(filePath);
		File file = new File(filePath);
		RequestBody requestBody = new MultipartBuilder().type(MultipartBuilder.FORM)
				.addFormDataPart("data", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file)).build();
		Request.Builder builder = new Request.Builder().url(url).post(requestBody);
		enqueueRequest(builder);
	}

	public void asynPost(String url, RequestParams params, Header[] headers) {
		// params is dereferenced here, so this overload needs a non-null RequestParams.
		Request.Builder builder = new Request.Builder().url(url).post(params.toRequestBody());
		if (headers != null) {
			for (Header header : headers) {
				builder = builder.addHeader(header.getName(), header.getValue());
			}
		}
		enqueueRequest(builder);
	}

	public void compositeParams(String... params) {
		if (null != params) {
			for (String param : params) {
				LogUtil.debug("compositeParams:" + param);
			}
		}
	}

	public abstract Header[] compositeHead();

	public abstract void request(Header[] head);

	public abstract T convertJsonToObject(String json);

	/**
	 * The callback is stored before request runs, so a response that arrives afterwards finds it.
	 */
	public final void startRequest(ResultCallback callback, String... params) {
		this.mCallback = callback;
		compositeParams(params);
		Header[] headers = compositeHead();
		request(headers);
	}

	/**
	 * Clearing the callback as well as unsubscribing means nothing is delivered to it after stop.
	 */
	public void stop() {
		mCallback = null;
		if (subscriber != null && !subscriber.isUnsubscribed()) {
			subscriber.unsubscribe();
		}
	}
}

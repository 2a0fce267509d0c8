package cn.com.quameren.lecheng.carshop.util.network;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.util.LogUtil;

import com.d.a.ae;
import com.d.a.af;
import com.d.a.ah;
import com.d.a.am;
import com.d.a.an;
import com.google.gson.Gson;

import java.io.File;

import org.apache.http.Header;

import rx.Observable;
import rx.Subscriber;
import rx.g.n;

/**
 * Base for one request type: subclasses build headers, choose a send method and parse JSON into
 * their response type.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseRequest {

	static final ah httpClient = new ah();
	protected static final Gson gson = new Gson();

	private static final String LECHENG_COOKIE = "cdtAppOrMicroCookie";
	/**
	 * Read once when the class loads, then replaced in memory by LoginCookieManager on each new
	 * login cookie.
	 */
	public static String cookie = PreferenceStore.getCookie();

	private static final ae MEDIA_TYPE_PNG = ae.a("image/jpg");

	ResultCallback mCallback;
	private Subscriber<BaseResponse> subscriber;
	static {
		httpClient.a(new LoginCookieManager());
	}

	// cancels any running request, then runs the new one off the main thread and delivers on it
	private void enqueueRequest(am builder) {
		if (subscriber != null && !subscriber.isUnsubscribed()) {
			subscriber.unsubscribe();
		}
		subscriber = new ResponseSubscriber(this);
		Observable.create(new RequestOnSubscribe(this, builder)).flatMap(new ResponseMapper(this))
				.observeOn(rx.a.c.a_2.a()).subscribeOn(n.d()).subscribe(subscriber);
	}

	public void asynGet(String url, RequestParams params, Header[] headers) {
		if (params != null) {
			url += params.toQueryString();
		}
		// Only spaces are escaped; other characters in the query pass through as given.
		url = url.replaceAll(" ", "%20");
		am builder = new am().a(url);
		enqueueRequest(builder);
	}

	/**
	 * params and headers are not used; the file goes as a multipart part named "data".
	 */
	public void asynPost(String url, RequestParams params, String filePath, Header[] headers) {
		LogUtil.log(filePath);
		File file = new File(filePath);
		an requestBody = new af().a(af.e)
				.a("data", file.getName(), an.a(MEDIA_TYPE_PNG, file)).a();
		am builder = new am().a(url).a(requestBody);
		enqueueRequest(builder);
	}

	public void asynPost(String url, RequestParams params, Header[] headers) {
		am builder = new am().a(url).a(params.toRequestBody());
		if (headers != null) {
			for (Header header : headers) {
				builder = builder.b(header.getName(), header.getValue());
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

	public abstract <T extends BaseResponse> T convertJsonToObject(String json);

	/**
	 * The callback is set before the request starts so that responses can reach it.
	 */
	public final void startRequest(ResultCallback callback, String... params) {
		this.mCallback = callback;
		compositeParams(params);
		Header[] headers = compositeHead();
		request(headers);
	}

	/**
	 * Clearing the callback first means a result already on its way is dropped.
	 */
	public void stop() {
		mCallback = null;
		if (subscriber != null && !subscriber.isUnsubscribed()) {
			subscriber.unsubscribe();
		}
	}
}

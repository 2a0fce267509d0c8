/*
 * Sends OkHttp requests for subclass-defined API calls and turns each reply into an
 * ObdResponseWrapper delivered on the main thread. A subclass implements compositeHead, request
 * and convertJsonToObject, and its request method calls asynGet or asynPost. Those methods build a
 * Request.Builder and pass it to enqueueRequest. There, an RxJava chain on an io thread adds the
 * BaseAtomInfo headers and the session cookie, executes the call synchronously, and normalises the
 * body text. The result then goes to the stored callback, or to the login screen when the server
 * answers 401. The static client and cookie field are shared by all instances, and
 * CustomCookieManager updates the cookie from login responses.
 */
package cn.com.quameren.lecheng.carshop.util.http;

import android.content.Intent;
import android.text.TextUtils;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.LoginActivity;
import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.NetAndGPSManager;
import cn.com.quameren.lecheng.carshop.util.SpManager;

import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class ObdHttpRequestProxy {

    /**
     * Base of every parsed response. resCode is overwritten with the HTTP status, or with 400 for
     * local failures, after parsing.
     */
    public static class ObdResponseWrapper {
        
        public int resCode;
        public String message;
        
        public String getMessage() {
            return message;
        }

        public ObdResponseWrapper() {
        }

        public ObdResponseWrapper(String message) {
            this.message = message;
        }
        //请求是否成功
        public boolean succeed() {
            // Only 200 counts as success, so a 201 reply reaches the callback with succeed()
            // false.
            if (resCode == 200) {
                return true;
            } else {
                return false;
            }
        }
    }

    protected static final Gson gson = new Gson();
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/jpg");
    /**
     * Cookie name that is sent on every request and extracted from login responses.
     */
    private static final String LECHENG_COOKIE = "cdtAppOrMicroCookie";
    public abstract void request(Header[] headers);
    public abstract Header[] compositeHead();
    public abstract <T extends ObdResponseWrapper> T convertJsonToObject(String result);
    private static final OkHttpClient httpClient = new OkHttpClient();
    /**
     * Static and shared by all instances. It is loaded from preferences at class init and replaced
     * by CustomCookieManager when a login returns a new value.
     */
    public static String cookie = SpManager.getCookie();
    /**
     * Per-instance state. A new enqueueRequest cancels the previous subscriber, so each instance
     * has at most one active request.
     */
    private AsyncRequestCallback mCallback;
    private Subscriber<ObdResponseWrapper>  subscriber;

    static {
        // Installs the custom handler on the shared client so that login Set-Cookie headers are
        // captured.
        httpClient.setCookieHandler(new CustomCookieManager());
    }

    /**
     * 组拼参数
     * @param params
     */
    public void compositeParams(String... params) {
        if (params != null) {
            for (String para : params) {
                Logger.d("compositeParams:" + para);
            }
        }
    }
    
    /**
     * Order matters: the callback must be stored before request runs, because the response is
     * delivered through mCallback.
     */
    public final void startRequest(AsyncRequestCallback callback, String... params) {
        this.mCallback = callback;
        compositeParams(params);
        request(compositeHead());
    }
    
    /**
     * Clearing the callback and unsubscribing means a reply that is still in flight is dropped
     * without a callback.
     */
    public void stop(){
    	mCallback = null;
    	if(subscriber != null && !subscriber.isUnsubscribed()){
    		subscriber.unsubscribe();
    	}
    }

    /**
     * Sends the parameters as the JSON body produced by ObdParams.createBody, plus any extra
     * headers.
     */
    public void asynPost(String url, ObdParams params, Header[] headers) {
        Request.Builder builder = new Request.Builder().url(url)
                .post(params.createBody());
        if (headers != null) {
            for (Header header : headers) {
                builder = builder.addHeader(header.getName(), header.getValue());
            }
        }
        enqueueRequest(builder);
    }

    /**
     * Uploads the file as a single multipart form part named "data" with the content type from
     * MEDIA_TYPE_PNG.
     */
    public void asynPost(String url, ObdParams params, String filePath, Header[] headers) {
        Logger.i(filePath);
        File file = new File(filePath);
        RequestBody requestBody = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart("data", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file))
                .build();
        Request.Builder builder = new Request.Builder().url(url)
                .post(requestBody);
        enqueueRequest(builder);
    }

    /**
     * Appends the query string from params, for example "?a=1&b=2", to the URL before building the
     * request.
     */
    public void asynGet(String url, ObdParams params, Header[] headers) {
        if (params != null) {
            url += params.getUrlParam();
        }
        // Only spaces are escaped here. getUrlParam does not encode keys or values.
        url = url.replaceAll(" ","%20");

        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Header header : headers) {
                builder = builder.addHeader(header.getName(), header.getValue());
            }
        }
        enqueueRequest(builder);
    }

    private void enqueueRequest(final Request.Builder builder) {
    	// Cancels any earlier request from this instance so that its reply cannot reach the
    	// callback.
    	if(subscriber != null && !subscriber.isUnsubscribed()){
    		subscriber.unsubscribe();
    	}
    	
    	subscriber = new Subscriber<ObdResponseWrapper>() {

			@Override
			public void onCompleted() {
				
			}

			@Override
			public void onError(Throwable e) {
				// Local failures, such as no network or an exception during execute, are parsed
				// from the net_error string and marked with resCode 400.
				String json = MainApplication.mContext.getString(R.string.net_error);
				ObdResponseWrapper recObj = convertJsonToObject(json);
				recObj.resCode = 400;
				if (mCallback != null) {
		            mCallback.onCallback(recObj);
		        }
			}

			@Override
			public void onNext(ObdResponseWrapper o) {
				// A 401 never reaches the callback. If the user was flagged as logged in, the flag
				// is cleared and LoginActivity is started in a new task, so repeated 401s open it
				// only once.
				if(o.resCode == 401){
					if(SpManager.getIsLogin(MainApplication.mContext)){
						SpManager.setIsLogin(MainApplication.mContext, false);
						//去重新登录
						Intent intent = new Intent(MainApplication.mContext,LoginActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						MainApplication.mContext.startActivity(intent);
					}
				}else {
					if (mCallback != null) {
			            mCallback.onCallback(o);
			        }
				}
			}
		};    	
        // Builds a single-emission chain: fetch on an io thread, then convert in flatMap, then
        // deliver on the main thread.
        Observable.create(new Observable.OnSubscribe<Response>() {
            @Override
            public void call(final Subscriber<? super Response> subscriber) {
                // Without a connection, the request is not built at all and onError is reported
                // instead.
                if (! NetAndGPSManager.isNetworkConnected(MainApplication.mContext)) {
                    subscriber.onError(null);
                } else {
                    Response response = null;
                    Request request = null;
                    // Headers are added at execution time, so the current userId and location are
                    // used rather than the values at construction.
                    BaseAtomInfo.addAtomInfo(builder);
                    try {
                        // Sends the shared static cookie on every request, even before a login has
                        // set it.
                        builder.addHeader("Cookie", LECHENG_COOKIE + "=" + cookie);
                        request = builder.build();
                        response = httpClient.newCall(request).execute();
                    } catch (Exception e) {
                    	if(request!=null){
	                    	Logger.e(request.urlString());
                    	}
                        Logger.e(e);
                        subscriber.onError(null);
                        return;
                    }
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                }
            }

        })
        .flatMap(new Func1<Response, Observable<ObdResponseWrapper>>() {
            @Override
            public Observable<ObdResponseWrapper> call(Response response) {
            	
                // The HTTP status is kept separately and written into the parsed object
                // afterwards.
                int resCode = response.code();
                String json = null;
                try{
                	//得到返回值json
                	json = response.body().string();
                }catch(IOException e){
                	Logger.e(e);
                	json = MainApplication.mContext.getString(R.string.net_error);
                }
                // Normalises the body before parsing. An empty body becomes net_success. A 400
                // with HTML becomes net_error, and a 400 otherwise loses its first and last
                // characters, so "\"bad input\"" becomes "bad input". Statuses other than 200 and
                // 201 become net_error.
                if(TextUtils.isEmpty(json)){
                    json = MainApplication.mContext.getString(R.string.net_success);
                }else if(resCode == 400){
                    if(json.contains("<")){
                        json = MainApplication.mContext.getString(R.string.net_error);
                    }else{
                        json = json.substring(1, json.length()-1);
                    }
                }else if(resCode != 200 && resCode != 201){
                    json = MainApplication.mContext.getString(R.string.net_error);
                }
                Logger.i("recieve response:"+response.request().urlString());
                Logger.i(resCode+"::"+json);
                ObdResponseWrapper recObj = null;
                // If parsing the body throws, net_error is parsed instead, so the callback still
                // receives an object.
                try {
                    recObj = convertJsonToObject(json);
                } catch (Exception e) {
                    Logger.e(e);
                    //解析异常的时候，算作网络返回错误
                    json = MainApplication.mContext.getString(R.string.net_error);
                    recObj = convertJsonToObject(json);
                }
                // Overwrites any parsed code with the HTTP status, for example 201, which
                // succeed() treats as failure.
                recObj.resCode = resCode;
                
                // observeOn delivers onNext and onError on the main thread, and subscribeOn runs
                // the fetch on an io thread.
                return Observable.just(recObj);
            }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(subscriber);
    }
    
    //自定义CookieManager，只保存登录接口返回的cookie
    public static class CustomCookieManager extends CookieManager {

        /**
         * Accepts all cookies, but put below handles only login responses and does not call the
         * parent store.
         */
        public CustomCookieManager() {
            this.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        }

        @Override
        public void put(URI uri, Map<String, List<String>> headers) throws IOException {
            // Responses whose URI does not contain "login" leave the cookie unchanged.
            if (uri.toString().contains("login")) {
                if (headers != null && headers.get("Set-Cookie") != null) {
                    for (String possibleSessionCookieValues : headers.get("Set-Cookie")) {
                        if (possibleSessionCookieValues != null) {
                            for (String possibleSessionCookie: possibleSessionCookieValues.split(";")) {
                                // Each Set-Cookie value is split on ';'. The name test uses
                                // startsWith without trimming, so a segment with a leading space
                                // does not match.
                                if (possibleSessionCookie.startsWith(LECHENG_COOKIE) && possibleSessionCookie.contains("=")) {
                                    // Takes the text between the first and second '=', so
                                    // "cdtAppOrMicroCookie=abc" yields "abc".
                                    String tempCookie = possibleSessionCookie.split("=")[1];
                                    Logger.d("tempCookie received");
                                    // "deleteMe" and unchanged values are ignored, so preferences
                                    // are written only when the session value really changes.
                                    if (! "deleteMe".equals(tempCookie) && !tempCookie.equals(cookie)) {
                                        cookie = tempCookie;
                                        SpManager.setCookie(cookie);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Callback that receives a parsed response wrapper, or a subtype of it, once an asynchronous
 * request has finished.
 */
package cn.com.quameren.lecheng.carshop.util.http;

public interface AsyncRequestCallback<T extends ObdHttpRequestProxy.ObdResponseWrapper>{

	public void onCallback(T response);
	
}

/*
 * Receives parsed results, including error results, from ResponseSubscriber on the main thread.
 */
package cn.com.quameren.lecheng.carshop.util.network;

public interface ResultCallback<T extends BaseResponse> {
    void onCallback(T result);

}

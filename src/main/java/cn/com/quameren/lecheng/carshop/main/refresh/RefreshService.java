/*
 * Background service that repeats five kinds of server request on a timer. A client binds to get a
 * RefreshBinder, which stores one callback per type and posts a first message. RefreshHandler
 * passes each message to dispatchRequest, which builds the request through RefreshRequestFactory,
 * starts it with that type's callback and login-derived arguments, then posts the next message for
 * the same type. The handler, the callbacks and the driving-behaviour parameters are shared with
 * the binder. onDestroy removes pending messages for all five types.
 */
package cn.com.quameren.lecheng.carshop.main.refresh;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.LogUtil;

public class RefreshService extends Service {

	private Context context;

	private RefreshBinder binder;

	/**
	 * Built when the service object is constructed, so it runs on the looper of the thread that
	 * creates the service.
	 */
	Handler handler = new RefreshHandler(this);

	// 以下callback为每个请求的回调函数
	ResultCallback statisticCallback;
	ResultCallback safeInfoCallback;
	ResultCallback scanEndCallback;
	ResultCallback drivingBehaviorCallback;
	ResultCallback lastTripCallback;

	// 以下为驾驶行为请求的参数
	String paramOne;
	String paramTwo;
	public String paramThree;

	// 按类型发起请求，并安排下一次刷新
	final void dispatchRequest(int type) {
		LogUtil.log("RefreshService", "start request, type:" + type);
		BaseRequest request = RefreshRequestFactory.createRequest(type);
		if (request != null) {
			// 以下switch为各个刷新请求所需要的方法
			switch (type) {
			case 0: // 统计
				// A null or empty vehicle id is passed as an empty string rather than null.
				request.startRequest(statisticCallback, TextUtils
						.isEmpty(PreferenceStore.getLoginStatus()
								.getVehicleId()) ? ""
						: PreferenceStore.getLoginStatus().getVehicleId());
				break;
			case 1: // 安全信息
				request.startRequest(safeInfoCallback, TextUtils
						.isEmpty(PreferenceStore.getLoginStatus().getImei()) ? ""
						: PreferenceStore.getLoginStatus().getImei());
				break;
			case 2: // 扫描结果
				request.startRequest(scanEndCallback, TextUtils
						.isEmpty(PreferenceStore.getLoginStatus().getImei()) ? ""
						: PreferenceStore.getLoginStatus().getImei());
				break;
			case 3: // 驾驶行为
				// Unlike the other types, the vehicle id goes in as returned, without the
				// empty-string substitution, followed by the three stored parameters.
				request.startRequest(drivingBehaviorCallback,
						PreferenceStore.getLoginStatus().getVehicleId(),
						paramOne, paramTwo, paramThree);
				break;
			case 4: // 上次行程
				request.startRequest(lastTripCallback, TextUtils
						.isEmpty(PreferenceStore.getLoginStatus()
								.getVehicleId()) ? ""
						: PreferenceStore.getLoginStatus().getVehicleId());
				break;

			default:
				break;
			}
			// 以下为各个刷新时间间隔
			handler.removeMessages(type);
			Message msg = handler.obtainMessage();
			msg.what = type;

			switch (type) {
			case 0:
				handler.sendMessageDelayed(msg, 300000L);
				break;
			case 1:
				handler.sendMessageDelayed(msg, 30000L);
				break;
			case 2:
				handler.sendMessageDelayed(msg, 60000L);
				break;
			case 3:
				handler.sendMessageDelayed(msg, 300000L);
				break;
			case 4:
				handler.sendMessageDelayed(msg, 300000L);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 初始化binder
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		binder = new RefreshBinder(this);
	}

	@Override
	public IBinder onBind(Intent arg0) {
		LogUtil.log("RefreshService", "onBind");
		return binder;
	}

	@Override
	public void onDestroy() {
		LogUtil.log("RefreshService", "Service onDestroy");
		// Because each run posts the next, clearing all five codes is what stops the refresh loop.
		handler.removeMessages(2);
		handler.removeMessages(0);
		handler.removeMessages(1);
		handler.removeMessages(3);
		handler.removeMessages(4);
		super.onDestroy();
	}

	/**
	 * 获取驾驶行为回调
	 * */
	private ResultCallback drivingBehaviorStartCallback;

}

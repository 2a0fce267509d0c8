package cn.com.quameren.pushserver.applayer.notify;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.applayer.command.NotifyPushCommond;
import cn.com.quameren.pushserver.common.PushConstant;
import cn.com.quameren.pushserver.util.MessageLogger;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 应用的消息通知: keeps, per app key, the app's broadcast action, name and package and the count
 * of pushes that came while the app had no listener open. Each such push is counted and the app
 * is told by a broadcast of its action carrying the count (PushConstant.NOTIFY_PUSH_MESSAGE_COUNT_KEY).
 * Kept in preferences, so an app is known again after the service restarts.
 */
public class MessageNotify {

	private static final String TAG = "MessageNotify";
	private static final String SHARE_PREFERENCE_NAME = "push_notify";
	/**
	 * Each stored key is its prefix plus the app key in decimal, e.g. "package_12"; findAppKey
	 * parses that suffix back.
	 */
	private static final String ACTION_KEY = "action_";
	private static final String NAME_KEY = "name_";
	private static final String PACKAGE_KEY = "package_";
	private static final String COUNT_KEY = "count_";

	private Context mContext;

	public MessageNotify(Context context) {
		mContext = context;
	}

	private SharedPreferences getShare() {
		return mContext.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 记录应用的通知方式
	 */
	public void addApp(short appKey, String broadcastAction, String appName, String packageName) {
		// commit() writes synchronously, so the app counts as known as soon as this returns.
		getShare().edit().putString(ACTION_KEY + appKey, broadcastAction).putString(NAME_KEY + appKey, appName)
				.putString(PACKAGE_KEY + appKey, packageName).commit();
	}

	public boolean isContainApp(short appKey) {
		// An app counts as registered exactly when its package key exists.
		return getShare().contains(PACKAGE_KEY + appKey);
	}

	public boolean isContainApp(String packageName) {
		// Scans every stored entry, see findAppKey.
		return findAppKey(packageName) != -1;
	}

	public void removeApp(short appKey) {
		// The pending count is removed too, so a later re-registration starts from zero.
		getShare().edit().remove(ACTION_KEY + appKey).remove(NAME_KEY + appKey).remove(PACKAGE_KEY + appKey)
				.remove(COUNT_KEY + appKey).commit();
	}

	/**
	 * @return 被删除应用的appKey, -1 when no app has this package
	 */
	public short removeApp(String packageName) {
		short appKey = findAppKey(packageName);
		if (appKey != -1) {
			removeApp(appKey);
		}
		return appKey;
	}

	private short findAppKey(String packageName) {
		for (Map.Entry<String, ?> entry : getShare().getAll().entrySet()) {
			// getAll() gives no defined order, so if two app keys hold the same package, either
			// may be returned.
			if (entry.getKey().startsWith(PACKAGE_KEY) && packageName.equals(entry.getValue())) {
				return Short.parseShort(entry.getKey().substring(PACKAGE_KEY.length()));
			}
		}
		return -1;
	}

	/**
	 * 应用没有在运行时记下推送消息, and tells the app the new count.
	 */
	public void writeNotifyToDB(BaseCommond baseCommond) throws UnsupportedEncodingException {
		// The caller must pass a NotifyPushCommond, or this cast throws.
		NotifyPushCommond command = (NotifyPushCommond) baseCommond;
		short appKey = command.getAppKey();
		// UTF-8 is a charset every Java runtime must support, so the declared exception does not
		// arise from this call.
		MessageLogger.d(TAG, "writeNotifyToDB appKey=" + appKey + " category=" + command.getCategoryKey()
				+ " data=" + new String(command.getDataPacket(), "UTF-8"));
		// Starts from 0 when nothing is stored, so the first push gives 1.
		int count = getShare().getInt(COUNT_KEY + appKey, 0) + 1;
		writeNotifyToDB(appKey, count);
		// The broadcast carries the new running total, not 1.
		sendNotifyBroadcast(appKey, count);
	}

	/**
	 * 写入应用未取的推送条数; 0 drops what is kept (the caller does so when the user changes).
	 */
	public void writeNotifyToDB(short appKey, int count) {
		getShare().edit().putInt(COUNT_KEY + appKey, count).commit();
	}

	/**
	 * 应用打开推送时, sends it the count kept while it was away and clears it.
	 */
	public void sendNotifyToApp(short appKey) throws UnsupportedEncodingException {
		int count = getShare().getInt(COUNT_KEY + appKey, 0);
		// Nothing is sent when no push was kept; the broadcast goes out before the count is
		// cleared.
		if (count > 0) {
			sendNotifyBroadcast(appKey, count);
			writeNotifyToDB(appKey, 0);
		}
	}

	private void sendNotifyBroadcast(short appKey, int count) {
		String action = getShare().getString(ACTION_KEY + appKey, null);
		// With no stored action no broadcast is sent, but the count is still kept.
		if (action != null) {
			Intent intent = new Intent(action);
			intent.putExtra(PushConstant.NOTIFY_PUSH_MESSAGE_COUNT_KEY, count);
			mContext.sendBroadcast(intent);
		}
	}
}

/*
 * Holds app-wide static state: init stores the context and debug flag and prepares PrefsManager,
 * whose session file clearSession later empties.
 */
package cn.com.quameren.util;

import android.content.Context;

public class AppState {

	public static boolean enabled;

	public static Context appContext;

	public static void init(Context context, boolean debug) {
		AppState.appContext = context;
		AppState.enabled = debug;

		PrefsManager.getInstance().init(context);
	}

	public static void clearSession() {
		PrefsManager.getInstance().clearSession();
	}
}

/*
 * Lazily created singleton holding two private SharedPreferences files, a common one and a session
 * one; init must run before clearSession, which synchronously erases only the session file.
 */
package cn.com.quameren.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {

	private static PrefsManager instance;

	private SharedPreferences commonPrefs;
	private SharedPreferences sessionPrefs;

	/**
	 * Synchronized so concurrent first calls still create one instance.
	 */
	public static synchronized PrefsManager getInstance() {
		if (instance == null) {
			instance = new PrefsManager();
		}
		return instance;
	}

	private PrefsManager() {

	};

	void init(Context context) {
		commonPrefs = context.getSharedPreferences("TAG_COMMON",
				Context.MODE_PRIVATE);
		sessionPrefs = context.getSharedPreferences("TAG_SESSION",
				Context.MODE_PRIVATE);
	}

	void clearSession() {
		sessionPrefs.edit().clear().commit();
	}

}

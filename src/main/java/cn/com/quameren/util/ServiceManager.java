/*
 * Keeps one lazily created instance, made under the class lock on the first getInstance call,
 * which holds the Context passed to init.
 */
package cn.com.quameren.util;

import android.content.Context;

/**
 * 系统服务管理，在Application中初始化
 */
public class ServiceManager {

	private static ServiceManager instance;

	private Context context;

	public static synchronized ServiceManager getInstance() {
		if (instance == null) {
			instance = new ServiceManager();
		}
		return instance;
	}

	private ServiceManager() {
	}

	public void init(Context context) {
		this.context = context;
	}
}

package cn.com.quameren.lecheng.carshop.util.network;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.util.LogUtil;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * Captures the login session cookie into BaseRequest.cookie and preferences instead of storing
 * cookies per URI.
 */
public class LoginCookieManager extends CookieManager {
	public LoginCookieManager() {
		super.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
	}

	// keeps the session cookie handed out by login responses
	@Override
	public void put(URI uri, Map<String, List<String>> responseHeaders) {
		// Only URIs containing "login" are read; all other Set-Cookie headers are discarded.
		if (uri.toString().contains("login") && responseHeaders != null
				&& responseHeaders.get("Set-Cookie") != null) {
			for (String cookies : responseHeaders.get("Set-Cookie")) {
				if (cookies != null) {
					for (String cookie : cookies.split(";")) {
						if (cookie.startsWith("cdtAppOrMicroCookie") && cookie.contains("=")) {
							// Takes the text after the first "=".
							String tempCookie = cookie.substring(cookie.indexOf('=') + 1);
							LogUtil.debug("tempCookie received");
							// An empty value and "deleteMe" are ignored, so a logout response never
							// clears the stored cookie.
							if (tempCookie.length() > 0 && !"deleteMe".equals(tempCookie) && !tempCookie.equals(BaseRequest.cookie)) {
								BaseRequest.cookie = tempCookie;
								PreferenceStore.saveCookie(BaseRequest.cookie);
							}
						}
					}
				}
			}
		}
	}
}

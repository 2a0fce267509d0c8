/*
 * Ordered parameter set: a Bundle holds the values and keys keeps their insertion order.
 * toQueryString renders them as a URL-encoded query string for GET, and toRequestBody renders them
 * as a JSON body for POST, expanding values that contain separators into arrays.
 */
package cn.com.quameren.lecheng.carshop.util.network;

import android.os.Bundle;

import cn.com.quameren.util.LogUtil;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams {

	public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
	private Bundle params;
	private List<String> keys;

	public RequestParams() {
		params = new Bundle();
		keys = new ArrayList<String>();
	}


	/**
	 * Keys are not encoded. For example, a="1" then b="x y" gives "?a=1&b=x+y", and no keys give
	 * "".
	 */
	public String toQueryString() {
		String queryString = "";
		for (int i = 0; i < keys.size(); i++) {

			String key = getKeyAt(i);

			if (key != null) {

				if (i == 0)
					queryString += "?" + key + "=" + encodeValue(getValue(key));
				else
					queryString += "&" + key + "=" + encodeValue(getValue(key));
			}
		}

		LogUtil.debugWithTag("ObdParams", queryString);
		return queryString;
	}

	public String getKeyAt(int index) {
		if (keys.size() > 0 && index < keys.size()) {
			return keys.get(index);
		}

		return null;
	}

	public String getValue(String key) {
		return params.getString(key);
	}

	private static String encodeValue(String value) {
		if (value == null)
			return null;
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * The first value for a key wins: put("a","1") then put("a","2") leaves "1", and the key keeps
	 * its first position.
	 */
	public void put(String key, String value) {


		if (!params.containsKey(key)) {
			keys.add(key);
			params.putString(key, value);
		}
	}

	// values with "=", "@*@" or "@#@" separators are expanded into JSON arrays
	public RequestBody toRequestBody() {
		JSONObject postParams = new JSONObject();
		String res = null;
		try {
			for (int i = 0; i < keys.size(); i++) {
				String key = getKeyAt(i);
				String value = getValue(key);
				if (value != null) {
					// Checked before the other separators, so key k with "x=y" gives
					// k:[{item:x},{item:y}].
					if (value.contains("=")) {
						String[] vs = value.split("=");
						JSONArray ja = new JSONArray();
						for (int j = 0; j < vs.length; j++) {
							JSONObject jo = new JSONObject();
							jo.put("item", vs[j]);
							ja.put(jo);
						}
						postParams.put(key, ja);
					} else if (value.contains("@*@")) {
						// Each part is keyed by the parameter name and the array goes under
						// "items", so id="1@*@2" gives items:[{id:1},{id:2}]. A later key of this
						// kind replaces that array.
						String[] vs = value.split("@\\*@");
						JSONArray ja = new JSONArray();
						for (int j = 0; j < vs.length; j++) {
							JSONObject jo = new JSONObject();
							jo.put(key, vs[j]);
							ja.put(jo);
						}
						postParams.put("items", ja);
					} else if (value.contains("@#@")) {
						// vehicle entries "plate:vin:ein" make up the whole body
						String[] vs = value.split("@#@");
						JSONArray ja = new JSONArray();
						for (int j = 0; j < vs.length; j++) {
							// Limit -1 keeps empty trailing fields, so "A1:V1:" gives an empty
							// ein. Each entry needs at least two colons for index 2 to exist.
							String[] vs2 = vs[j].split(":", -1);
							JSONObject jo = new JSONObject();
							jo.put("licensePlate", vs2[0]);
							jo.put("vin", vs2[1]);
							jo.put("ein", vs2[2]);
							ja.put(jo);
						}
						res = ja.toString();
						// Only the array is returned, so the other keys are left out of the body.
						return RequestBody.create(JSON_MEDIA_TYPE, res);
					} else
						postParams.put(key, value);
				} else {
					// org.json's put with a null value removes the key, so null parameters are
					// left out.
					postParams.put(key, value);
				}
			}
			LogUtil.logWithTag("ObdParams", "post param:" + postParams.toString());
			res = postParams.toString();
		} catch (JSONException e) {
			LogUtil.logExceptionWithTag("ObdParams", e);
		}
		return RequestBody.create(JSON_MEDIA_TYPE, res);
	}
}

/*
 * Collects request parameters in insertion order and renders them as a URL query string or a JSON
 * request body. A Bundle holds the values and a parallel key list keeps their order. createBody
 * chooses a JSON shape for each value from separator characters inside it. One shape replaces the
 * whole body with a car-info array.
 */
package cn.com.quameren.lecheng.carshop.util.http;

import android.os.Bundle;

import cn.com.quameren.lecheng.carshop.util.Logger;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObdParams {
	
	public static final String JSON_ARRAY_SPLIT = "@*@";
	public static final String JSON_ARRAY_SPLIT_CARINFO = "@#@";
	private static final String TAG = "ObdParams";
	private Bundle params;
	/**
	 * Key order as inserted. Both the query string and the JSON body follow it.
	 */
	private List<String> keys;
	
	public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

	public ObdParams(){
		params = new Bundle();
		keys = new ArrayList<String>();
	}

	/**
	 * The first value for a key wins, and later puts of the same key are ignored.
	 */
	public void putParam(String key, String value){
		if(!params.containsKey(key)){
			keys.add(key);
			params.putString(key, value);
		}
	}


	public List<String> getParamKeys(){
		return keys;
	}

	/**
	 * Returns null for an index at or past the end of the list.
	 */
	public String getParamKey(int index){
		String result = null;
		if(keys.size()>0 && index<keys.size()){
			result = keys.get(index);
		}
		return result;
	}

	public String getParamValue(String key){
		return params.getString(key);
	}

	/**
	 * Builds "?k1=v1&k2=v2" without URL encoding. A null value appears as the text "null".
	 */
	public String getUrlParam(){
		String result = "";
		for(int i = 0;i<keys.size();i++){
			String key = getParamKey(i);
			if(key!=null){
				if(i==0){
					result = result + "?" + key + "=" + getParamValue(key);
				}else{
					result = result + "&" + key + "=" + getParamValue(key);
				}
			}
		}
		Logger.d(TAG, result);
		return result;
	}
	
	/**
	 * Checks '=' first, then "@*@", then "@#@". A value containing several of these takes the
	 * first matching branch.
	 */
	public RequestBody createBody(){
		JSONObject sjson = new JSONObject();
		String content = null;
		try {
			for(int i = 0; i<keys.size();i++){
				String key = getParamKey(i);
				String value = getParamValue(key);
				if(value != null){
					// "a=b" becomes key: [{"item":"a"},{"item":"b"}].
					if(value.contains("=")){//[]数组的形式
						String[] items = value.split("=");
						JSONArray jsonArray = new JSONArray();
						for(int j=0;j<items.length;j++){
							JSONObject subJson = new JSONObject();
							subJson.put("item", items[j]);
							jsonArray.put(subJson);
						};
						sjson.put(key, jsonArray);
					}else if(value.contains(JSON_ARRAY_SPLIT)){//{items:[{key:value1}, {key:value2}]}的形式
						// The separator is quoted because '*' is a regex metacharacter. "x@*@y"
						// under key k gives items: [{"k":"x"},{"k":"y"}].
						String[] items = value.split(Pattern.quote(JSON_ARRAY_SPLIT));
						JSONArray jsonArray = new JSONArray();
						for(int j=0;j<items.length;j++){
							JSONObject subJson = new JSONObject();
							subJson.put(key, items[j]);
							jsonArray.put(subJson);
						};
						// Stored under the fixed name "items", so a second such parameter
						// overwrites the first.
						sjson.put("items", jsonArray);
					}else if(value.contains(JSON_ARRAY_SPLIT_CARINFO)){//[{licensePlate:..., vin:..., ein:...}, ...]的形式
						String[] items = value.split(JSON_ARRAY_SPLIT_CARINFO);
						JSONArray jsonArray = new JSONArray();
						for(String item : items){
							// The -1 limit keeps trailing empty fields, so "P1:V1:" gives an ein
							// of "". Each item needs at least two colons.
							String[] infos = item.split(":", -1);
							JSONObject subJson = new JSONObject();
							subJson.put("licensePlate", infos[0]);
							subJson.put("vin", infos[1]);
							subJson.put("ein", infos[2]);
							jsonArray.put(subJson);
						}
						// Returns immediately with only this array, so any other parameters are
						// left out of the body.
						content = jsonArray.toString();
						return RequestBody.create(MEDIA_TYPE_JSON, content);
					}else{
						sjson.put(key, value);//key：vlaue的形式
					}
				}else{
					// With org.json, putting a null value removes the key, so null parameters are
					// omitted from the JSON.
					sjson.put(key, value);
				}
			}	
			Logger.i(TAG, "post param:"+sjson.toString());
			content = sjson.toString();
		} catch (JSONException e) {
			Logger.e(TAG,e);
		}
		return RequestBody.create(MEDIA_TYPE_JSON, content);
	}
}

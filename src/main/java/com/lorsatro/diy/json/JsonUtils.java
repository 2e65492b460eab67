/*
 * Helpers that parse a JSON string and read typed values from a JSONObject. They tolerate a null
 * object or an absent key and return defaults instead of throwing.
 */
package com.lorsatro.diy.json;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

	/**
	 * Returns null for null or empty text, and also when parsing fails; the parse error is only
	 * printed.
	 */
	public static JSONObject parseJson(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}
		
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(jsonString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	/**
	 * A null object gives null, while a missing or JSON-null value gives an empty string, so
	 * callers can tell the two apart. A value that is present must be a JSON string, or the cast
	 * throws ClassCastException.
	 */
	public static String getString(JSONObject jsonObject, String key) {
		if (jsonObject == null) {
			return null;
		}
		Object o = jsonObject.opt(key);
		String strValue = "";
		if (o != null && JSONObject.NULL != o) {
			strValue = (String) o;
		}
		return strValue;
	}
	
	public static boolean getBoolean(JSONObject jsonObject, String key) {
		return jsonObject == null ? false : jsonObject.optBoolean(key);
	}
	
	public static int getInt(JSONObject jsonObject, String key) {
		// A null object gives -1, but a missing or non-numeric key gives 0 from optInt; for
		// example, reading "id" from {} returns 0.
		return jsonObject == null ? -1 : jsonObject.optInt(key);
	}
	
	public static float getFloat(JSONObject jsonObject, String key) {
		// A missing key also gives NaN, since optDouble returns NaN, so test the result with
		// Float.isNaN rather than ==.
		return jsonObject == null ? Float.NaN : (float) jsonObject.optDouble(key);
	}
	
	public static JSONObject getObject(JSONObject jsonObject, String key) {
		return jsonObject == null ? null : jsonObject.optJSONObject(key);
	}
	
	/**
	 * Always returns a list, which is empty when the object is null or the key holds no array.
	 */
	public static List<String> getStringList(JSONObject jsonObject, String key) {
		List<String> list = new ArrayList<String>();
		if (jsonObject != null) {
			JSONArray jsonArray = jsonObject.optJSONArray(key);
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); ++i) {
					list.add(jsonArray.optString(i));
				}
			}
		}
		
		return list;
	}
	
	/**
	 * Elements that are not objects are added as null, so the list length always matches the array
	 * length.
	 */
	public static List<JSONObject> getObjectList(JSONObject jsonObject, String key) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		if (jsonObject != null) {
			JSONArray jsonArray = jsonObject.optJSONArray(key);
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); ++i) {
					list.add(jsonArray.optJSONObject(i));
				}
			}
		}
	
		return list;
	}

}

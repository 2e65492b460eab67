/*
 * Turns nested HashMap and ArrayList structures into an org.json JSON string. toJsonObject and
 * toJsonArray call each other recursively for nested maps and lists. Every other value is passed
 * to org.json unchanged.
 */
package cn.cylaria.dg.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapJsonConverter {
	
	/**
	 * Only HashMap and ArrayList instances are recursed into. Other Map or List types are put as
	 * plain values.
	 */
	private JSONArray toJsonArray(ArrayList<Object> list) throws JSONException {
		JSONArray array = new JSONArray();
		Iterator<Object> iterator = list.iterator();
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			if (obj instanceof HashMap) {
				array.put(toJsonObject((HashMap<String, Object>) obj));
			} else if (obj instanceof ArrayList) {
				array.put(toJsonArray((ArrayList<Object>) obj));
			} else {
				array.put(obj);
			}
		}
		return array;
	}
	
	/**
	 * Keys are taken from the map's entry set, so the field order follows HashMap iteration.
	 */
	private JSONObject toJsonObject(HashMap<String, Object> map) throws JSONException {
		JSONObject json = new JSONObject();
		Set<Map.Entry<String, Object>> set = map.entrySet();
		Iterator<Map.Entry<String, Object>> iterator = set.iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, Object> entry = iterator.next();
			Object obj = entry.getValue();
			if (obj instanceof HashMap) {
				json.put(entry.getKey(), toJsonObject((HashMap<String, Object>) obj));
			} else if (obj instanceof ArrayList) {					
				json.put(entry.getKey(), toJsonArray((ArrayList<Object>) obj));
			} else {
				json.put(entry.getKey(), obj);
			}
		}
		
		return json;
	}
	
	/**
	 * Any error, including a JSONException from an invalid value, is printed and yields an empty
	 * string.
	 */
	public String toJsonString(HashMap<String, Object> map) {
		String jsonString = "";
		try {
			JSONObject json = toJsonObject(map);
			jsonString = json.toString();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return jsonString;
	}
}

/*
 * Stand-in for an obfuscated JSON reading helper of the PayPal SDK (not served): null-safe reads
 * of one key of an org.json object, as the designer's order models (com.lorsatro.diy.api.model)
 * call them. A null object or a missing key gives 0, null, false or an empty list.
 */
package com.paypal.android.sdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class el {

    public static int a(JSONObject o, String key) {
        return o == null ? 0 : o.optInt(key);
    }

    public static String b(JSONObject o, String key) {
        return o == null || o.isNull(key) ? null : o.optString(key);
    }

    public static boolean c(JSONObject o, String key) {
        return o != null && o.optBoolean(key);
    }

    /** Parses text as a JSON object; null for text that is not one. */
    public static JSONObject c(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static float d(JSONObject o, String key) {
        return o == null ? 0f : (float) o.optDouble(key, 0);
    }

    /** The objects of an array; entries that are not objects are skipped. */
    public static List<JSONObject> e(JSONObject o, String key) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        JSONArray array = o == null ? null : o.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null)
                list.add(item);
        }
        return list;
    }

    public static JSONObject g(JSONObject o, String key) {
        return o == null ? null : o.optJSONObject(key);
    }
}

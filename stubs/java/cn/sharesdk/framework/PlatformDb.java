/*
 * Stand-in for ShareSDK's per-platform account store (outside sign-in service, not rebuilt
 * here): the account a platform holds after it is authorized, kept while the process runs.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {

    private final HashMap<String, String> values = new HashMap<String, String>();

    public String get(String key) {
        return values.get(key);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String getUserId() {
        return get("userID");
    }

    public void putUserId(String userId) {
        put("userID", userId);
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getUserGender() {
        return get("gender");
    }

    public String getToken() {
        return get("token");
    }

    public void putToken(String token) {
        put("token", token);
    }

    public long getExpiresIn() {
        String expires = get("expiresIn");
        return expires == null ? 0 : Long.parseLong(expires);
    }

    void clear() {
        values.clear();
    }
}

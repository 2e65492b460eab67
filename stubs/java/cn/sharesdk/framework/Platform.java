/*
 * Stand-in for ShareSDK's platform (outside sign-in/share service, not rebuilt here; no social
 * network is reached). A platform is valid only once the app authorizes it (or puts a token into
 * its store); authorize() gives it a local account and reports to the listener the app set.
 * Sharing reports completion; friend lists and other calls to the network report an error.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {

    /** Action codes as the app reads them: 1 authorize, 6 follow. */
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_GETTING_FRIEND_LIST = 2;
    public static final int ACTION_FOLLOWING_USER = 6;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;
    /** What the last share handed this platform. */
    public HashMap<String, Object> shared;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return db.getToken() != null && db.getToken().length() > 0;
    }

    public void removeAccount() {
        db.clear();
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    public void authorize() {
        if (!isValid()) {
            db.putUserId(getName() + "-user");
            db.put("nickname", getName() + " user");
            db.put("icon", "icon/" + getName() + "/40");
            db.put("gender", "m");
            db.put("expiresIn", "7200");
            db.putToken("token-" + getName() + "-" + System.currentTimeMillis());
        }
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("id", db.getUserId());
        res.put("nickname", db.getUserName());
        complete(ACTION_AUTHORIZING, res);
    }

    public void share(HashMap<String, Object> params) {
        shared = new HashMap<String, Object>(params);
        complete(ACTION_SHARE, new HashMap<String, Object>(params));
    }

    public void followFriend(String account) {
        if (isValid()) {
            complete(ACTION_FOLLOWING_USER, new HashMap<String, Object>());
        } else {
            error(ACTION_FOLLOWING_USER, new IllegalStateException(getName() + " is not authorized"));
        }
    }

    public void listFriend(int count, int page, String account) {
        error(ACTION_GETTING_FRIEND_LIST, new UnsupportedOperationException(getName() + " friend lists are not available here"));
    }

    public void customerProtocol(String url, String method, short action, HashMap<String, Object> values,
            HashMap<String, String> files) {
        error(action, new UnsupportedOperationException(url + " is not available here"));
    }

    private void complete(int action, HashMap<String, Object> res) {
        if (listener != null) {
            listener.onComplete(this, action, res);
        }
    }

    private void error(int action, Throwable t) {
        if (listener != null) {
            listener.onError(this, action, t);
        }
    }
}

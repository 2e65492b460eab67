/*
 * Stand-in for ShareSDK's platform callback (outside sign-in/share service, not rebuilt here):
 * a platform reports each action it was asked for through these three calls.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}

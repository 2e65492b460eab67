/*
 * Stand-in for ShareSDK's Instagram platform (outside sign-in/share service, not rebuilt here): see
 * cn.sharesdk.framework.Platform.
 */
package cn.sharesdk.instagram;

import cn.sharesdk.framework.Platform;

public class Instagram extends Platform {

    public static final String NAME = "Instagram";

    @Override
    public String getName() {
        return NAME;
    }
}

/*
 * Stand-in for ShareSDK's WeChat (friends) platform (outside sign-in/share service, not rebuilt here): see
 * cn.sharesdk.framework.Platform.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}

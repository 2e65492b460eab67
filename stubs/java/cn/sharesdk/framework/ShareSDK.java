/*
 * Stand-in for ShareSDK's entry point (outside sign-in/share service, not rebuilt here): one
 * Platform object per name for the whole process, so an authorized account stays valid.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.LinkedHashMap;

public class ShareSDK {

    private static final LinkedHashMap<String, Platform> platforms = new LinkedHashMap<String, Platform>();

    static {
        for (Platform p : new Platform[] { new SinaWeibo(), new TencentWeibo(), new QZone(), new Wechat(),
                new WechatMoments(), new Facebook(), new Instagram(), new Email() }) {
            platforms.put(p.getName(), p);
        }
    }

    public static Platform getPlatform(Context context, String name) {
        return platforms.get(name);
    }

    public static Platform[] getPlatformList(Context context) {
        return platforms.values().toArray(new Platform[0]);
    }
}

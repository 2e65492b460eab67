/*
 * Stand-in for ShareSDK's WeChat app-extend media (outside share service, not rebuilt here): the
 * extra information an app message carries.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}

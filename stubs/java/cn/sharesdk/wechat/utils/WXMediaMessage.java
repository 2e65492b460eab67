/*
 * Stand-in for ShareSDK's WeChat message (outside share service, not rebuilt here): the media it
 * carries.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}

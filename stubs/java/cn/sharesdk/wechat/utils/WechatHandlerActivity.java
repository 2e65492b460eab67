/*
 * Stand-in for ShareSDK's WeChat entry screen (outside share service, not rebuilt here): WeChat
 * is not here to hand it a message, so it closes at once; the two hooks are what a subclass may
 * override.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}

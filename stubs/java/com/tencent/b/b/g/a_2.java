/*
 * Stand-in for the WeChat SDK's API (obfuscated name; outside payment/share service, not rebuilt
 * here). WeChat counts as installed when its package is on the device. A payment request sent to
 * it is answered, when the app's pay entry screen hands over its intent, as not paid (cancelled,
 * -2); only a test's own call to setPayResult changes that answer.
 */
package com.tencent.b.b.g;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.b.b.d.b;

public class a_2 {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static int payResult = -2;
    private static com.tencent.b.b.d.a_2 pendingPay;

    private final Context context;

    a_2(Context context, String appId) {
        this.context = context;
    }

    /** For tests only: the result code the next payment answers with. */
    public static void setPayResult(int errCode) {
        payResult = errCode;
    }

    /** Whether WeChat is installed. */
    public boolean a() {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens WeChat. */
    public boolean b() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /** Sends a request to WeChat; false when WeChat is not installed. */
    public boolean a(com.tencent.b.b.d.a_2 req) {
        if (!a()) {
            return false;
        }
        pendingPay = req;
        return true;
    }

    /** Hands the answer to a sent payment, if any, to the handler. */
    public boolean a(Intent intent, com.tencent.b.b.g.b handler) {
        if (pendingPay == null) {
            return false;
        }
        pendingPay = null;
        handler.a(new b(5, payResult));
        return true;
    }
}

/*
 * Stand-in for the QQ SDK's sign-in handle (obfuscated name; outside sign-in service, not rebuilt
 * here): b() is the token the share API is made with, here the app id it was created for.
 */
package com.tencent.tauth;

import android.content.Context;

public class c {

    private final String appId;

    private c(String appId) {
        this.appId = appId;
    }

    public static c a(String appId, Context context) {
        return new c(appId);
    }

    public String b() {
        return appId;
    }
}

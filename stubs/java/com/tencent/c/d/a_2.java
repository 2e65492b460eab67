/*
 * Stand-in for the QQ SDK's share API (obfuscated name; outside share service, not rebuilt here):
 * QQ is not here to take the share, so a() hands nothing on and answers false.
 */
package com.tencent.c.d;

import android.app.Activity;
import android.content.Context;

public class a_2 {

    public a_2(Context context, String token) {
    }

    public boolean a(Activity activity, String title, String summary) {
        return false;
    }
}

/*
 * Stand-in for the Alipay SDK's helper (obfuscated name; outside payment service, not rebuilt
 * here): a log line and a message dialog.
 */
package com.alipay.android;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class a_2 {

    public static void a(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void a(Context context, String title, String message, int icon) {
        new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}

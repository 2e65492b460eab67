/*
 * Stand-in for the obfuscated Volley toolbox factory (outside code, not served under this name):
 * a(Context) makes and starts a request queue the way com.android.volley.toolbox.Volley does.
 */
package com.a.a.a;

import android.content.Context;

import com.a.a.r;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class o {

    public static r a(Context context) {
        r queue = new r(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}

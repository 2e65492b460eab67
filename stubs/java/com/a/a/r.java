/*
 * Stand-in for the obfuscated Volley request queue (outside code, not served under this name):
 * a com.android.volley.RequestQueue; a(Request) adds a request, and the app's cancel calls (under
 * the several names its callers use) cancel every request with that tag.
 */
package com.a.a;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class r extends RequestQueue {

    public r(Cache cache, Network network) {
        super(cache, network);
    }

    public <T> Request<T> a(Request<T> request) {
        return add(request);
    }

    public void cancelRequests(Object tag) {
        cancelAll(tag);
    }

    public void cancelRequest(Object tag) {
        cancelAll(tag);
    }

    public void cancelByTag(Object tag) {
        cancelAll(tag);
    }

    public void cancelTasks(Object tag) {
        cancelAll(tag);
    }
}

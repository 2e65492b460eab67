/*
 * Stand-in for the obfuscated Volley string request (outside code, not served under this name):
 * a com.android.volley.toolbox.StringRequest whose headers are what a() gives and whose tag a(Object) sets.
 */
package com.a.a.a;

import com.a.a.v;
import com.a.a.w;
import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.Map;

public class n extends StringRequest {

    public n(int method, String url, w<String> listener, v errorListener) {
        super(method, url, listener, errorListener);
    }

    public Map<String, String> a() {
        return Collections.emptyMap();
    }

    @Override
    public Map<String, String> getHeaders() {
        return a();
    }

    public void a(Object tag) {
        setTag(tag);
    }
}

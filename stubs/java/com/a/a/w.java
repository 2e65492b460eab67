/*
 * Stand-in for the obfuscated Volley response listener (outside code, not served under this name):
 * hands on to com.android.volley.Response.Listener, whose onResponse calls a(T).
 */
package com.a.a;

import com.android.volley.Response;

public interface w<T> extends Response.Listener<T> {

    void a(T response);

    @Override
    default void onResponse(T response) {
        a(response);
    }
}

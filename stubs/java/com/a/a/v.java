/*
 * Stand-in for the obfuscated Volley error listener (outside code, not served under this name):
 * hands on to com.android.volley.Response.ErrorListener, whose onErrorResponse calls a(ab).
 */
package com.a.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface v extends Response.ErrorListener {

    void a(ab error);

    @Override
    default void onErrorResponse(VolleyError error) {
        a(error instanceof ab ? (ab) error : new ab(error));
    }
}

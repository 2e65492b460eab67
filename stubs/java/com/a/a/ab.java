/*
 * Stand-in for the obfuscated Volley error (outside code, not served under this name):
 * a com.android.volley.VolleyError that carries the error Volley reported.
 */
package com.a.a;

import com.android.volley.VolleyError;

public class ab extends VolleyError {

    public ab(Throwable cause) {
        super(cause);
    }
}

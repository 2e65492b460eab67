/*
 * Stand-in for the WeChat SDK's response base (obfuscated name; outside payment/share service,
 * not rebuilt here): field a is the result code (0 done, -2 cancelled, -4 denied), a() the type
 * of the request answered (5 is a payment).
 */
package com.tencent.b.b.d;

public class b {

    public int a;
    private final int type;

    public b(int type, int errCode) {
        this.type = type;
        this.a = errCode;
    }

    public int a() {
        return type;
    }
}

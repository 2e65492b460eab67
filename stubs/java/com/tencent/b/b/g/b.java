/*
 * Stand-in for the WeChat SDK's event handler (obfuscated name; outside payment/share service,
 * not rebuilt here): WeChat's requests and responses handed to the app.
 */
package com.tencent.b.b.g;

public interface b {

    void a(com.tencent.b.b.d.a_2 req);

    void a(com.tencent.b.b.d.b resp);
}

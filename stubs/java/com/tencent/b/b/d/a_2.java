/*
 * Stand-in for the WeChat SDK's request base (obfuscated name; outside payment/share service,
 * not rebuilt here): what the app hands WeChat.
 */
package com.tencent.b.b.d;

public abstract class a_2 {
}

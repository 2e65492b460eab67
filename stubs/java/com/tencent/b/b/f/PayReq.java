/*
 * Stand-in for the WeChat SDK's payment request (outside payment service, not rebuilt here): the
 * payment the shop's server prepared.
 */
package com.tencent.b.b.f;

public class PayReq extends com.tencent.b.b.d.a_2 {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}

package cn.cylaria.dg.api.javabeans;

/**
 * Reply data of the PayPal payment request.
 */
public class OrderPayPaypalData extends ApiPacket {
}

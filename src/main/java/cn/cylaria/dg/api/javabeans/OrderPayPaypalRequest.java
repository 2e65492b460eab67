package cn.cylaria.dg.api.javabeans;

/**
 * Asks for the PayPal payment of an order.
 */
public class OrderPayPaypalRequest extends ApiRequest {
}

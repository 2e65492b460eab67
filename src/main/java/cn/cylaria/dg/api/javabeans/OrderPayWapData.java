package cn.cylaria.dg.api.javabeans;

/**
 * Reply data of the wap payment request.
 */
public class OrderPayWapData extends ApiPacket {
}

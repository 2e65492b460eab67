package cn.cylaria.dg.api.javabeans;

/**
 * One product of an order being added.
 */
public class OrderAddProduct extends ApiPacket {
}

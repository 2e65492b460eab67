package cn.cylaria.dg.api.javabeans;

/** 删除订单 */
public class OrderDeleteData extends ApiPacket {

}

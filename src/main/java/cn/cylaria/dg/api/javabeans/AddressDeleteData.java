package cn.cylaria.dg.api.javabeans;

/**
 * Reply data of an address delete.
 */
public class AddressDeleteData extends ApiPacket {
}

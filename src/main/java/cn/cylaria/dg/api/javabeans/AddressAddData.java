package cn.cylaria.dg.api.javabeans;

/**
 * Reply data of an address add.
 */
public class AddressAddData extends ApiPacket {
}

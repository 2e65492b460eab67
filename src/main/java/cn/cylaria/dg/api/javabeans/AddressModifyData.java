package cn.cylaria.dg.api.javabeans;

/**
 * Reply data of an address change.
 */
public class AddressModifyData extends ApiPacket {
}

package cn.cylaria.dg.api.javabeans;

/**
 * Reply data of the focus picture request.
 */
public class FocusPicData extends ApiPacket {
}

package cn.cylaria.dg.api.javabeans;

/**
 * Reply data of the cheap goods request.
 */
public class CheapData extends ApiPacket {
}

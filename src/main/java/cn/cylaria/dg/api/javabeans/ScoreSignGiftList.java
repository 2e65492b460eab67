package cn.cylaria.dg.api.javabeans;

/**
 * One gift of the sign-in gift list.
 */
public class ScoreSignGiftList extends ApiPacket {
}

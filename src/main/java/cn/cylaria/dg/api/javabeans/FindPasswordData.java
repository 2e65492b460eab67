/*
 * Adds no fields to the packet base type, so it carries only what that type holds.
 */
package cn.cylaria.dg.api.javabeans;

public class FindPasswordData extends ApiPacket {
}

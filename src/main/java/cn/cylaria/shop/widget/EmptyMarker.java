/*
 * Declares no members, so implementing it adds only a type tag.
 */
package cn.cylaria.shop.widget;

public interface EmptyMarker
{

}

package cn.cylaria.dg.api.javabeans;

/**
 * Asks for the lucky draw list.
 */
public class LuckyDrawListRequest extends ApiRequest {
}

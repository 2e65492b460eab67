package cn.cylaria.dg.api.javabeans;

/**
 * 商品推荐
 */
public class SptjRequest extends ApiRequest {
}

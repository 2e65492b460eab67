package cn.cylaria.dg.api.javabeans;

/**
 * Asks for the sku of one goods.
 */
public class GoodsSkuRequest extends ApiRequest {
}

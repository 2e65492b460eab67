package cn.cylaria.dg.api.javabeans;

/**
 * Reply of the goods sku request.
 */
public class GoodsSkuData extends ApiResponse {
}

package cn.cylaria.dg.api.javabeans;

/**
 * 获取配件价格
 */
public class PriceRequest extends ApiRequest {
	
}

package cn.cylaria.dg.api.javabeans;

/**
 * 分类查商品
 */
public class SearchTypeRequest extends ApiRequest {
	
}

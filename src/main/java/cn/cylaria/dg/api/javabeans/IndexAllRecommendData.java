package cn.cylaria.dg.api.javabeans;

/**
 * 首页推荐数据
 */
public class IndexAllRecommendData extends ApiRequest {
	private String title;

}

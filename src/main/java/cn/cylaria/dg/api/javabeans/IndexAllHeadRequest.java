package cn.cylaria.dg.api.javabeans;

/**
 * 首页头文件数据请求
 */
public class IndexAllHeadRequest extends ApiRequest {

}

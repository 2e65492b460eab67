package cn.cylaria.dg.api.javabeans;

/* 获取 分类 请求对象 */
public class TypeRequest extends ApiRequest {

}

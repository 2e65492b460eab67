package cn.cylaria.dg.api.javabeans;

/**
 * 分享购物车请求
 */
public class ShareCartRequest extends ApiRequest {

}

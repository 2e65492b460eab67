package cn.cylaria.dg.api.javabeans;

/**
 * 签到请求对象
 */
public class SignInRequest extends ApiRequest {

}

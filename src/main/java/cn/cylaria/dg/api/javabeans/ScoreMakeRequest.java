package cn.cylaria.dg.api.javabeans;

/**
 * 积分攻略
 */
public class ScoreMakeRequest extends ApiRequest {

}

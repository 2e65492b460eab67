package cn.cylaria.dg.api.javabeans;

/* 开机提示语 http接口 请求数据*/
public class TipsRequest extends ApiRequest {
}

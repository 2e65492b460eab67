package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.MyMessageResponse;

/**
 * 获取消息列表
 */
class MyMessageType extends com.google.gson.reflect.TypeToken<DataResponse<MyMessageResponse>> {
}

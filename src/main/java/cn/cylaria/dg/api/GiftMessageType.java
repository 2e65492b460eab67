package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.GiftMessageResponse;

/**
 * 获取礼品消息
 */
class GiftMessageType extends com.google.gson.reflect.TypeToken<DataResponse<GiftMessageResponse>> {
}

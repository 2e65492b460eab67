/*
 * Gson type token capturing DataResponse<OrderPayWeixinData> so the payload type survives erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.OrderPayWeixinData;

import com.google.gson.reflect.TypeToken;

class OrderPayWeixinRequest2 extends TypeToken<DataResponse<OrderPayWeixinData>> {
}

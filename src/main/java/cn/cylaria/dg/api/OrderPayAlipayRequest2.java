/*
 * Gson type token capturing DataResponse<OrderPayAlipayData> so the payload type survives erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.OrderPayAlipayData;

import com.google.gson.reflect.TypeToken;

class OrderPayAlipayRequest2 extends TypeToken<DataResponse<OrderPayAlipayData>> {
}

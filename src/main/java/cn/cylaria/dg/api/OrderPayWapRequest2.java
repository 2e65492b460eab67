/*
 * Gson type token capturing DataResponse<OrderPayWapData> so its payload type survives erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.OrderPayWapData;

import com.google.gson.reflect.TypeToken;

class OrderPayWapRequest2 extends TypeToken<DataResponse<OrderPayWapData>> {
}

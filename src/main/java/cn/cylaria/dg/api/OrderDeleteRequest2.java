/*
 * Gson type token capturing DataResponse<OrderDeleteData> so its payload type survives erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.OrderDeleteData;

import com.google.gson.reflect.TypeToken;

class OrderDeleteRequest2 extends TypeToken<DataResponse<OrderDeleteData>> {
}

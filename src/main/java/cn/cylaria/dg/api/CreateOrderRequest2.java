/*
 * Gson type token capturing DataResponse<CreateOrderData> so its payload type survives erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.CreateOrderData;
import cn.cylaria.dg.api.javabeans.DataResponse;

import com.google.gson.reflect.TypeToken;

class CreateOrderRequest2 extends TypeToken<DataResponse<CreateOrderData>> {
}

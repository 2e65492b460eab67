/*
 * Gson type token capturing DataResponse<OrderAddData> so its payload type survives erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.OrderAddData;

import com.google.gson.reflect.TypeToken;

class OrderAddRequest2 extends TypeToken<DataResponse<OrderAddData>> {
}

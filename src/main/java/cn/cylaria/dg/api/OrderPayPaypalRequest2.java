/*
 * Gson type token capturing DataResponse<OrderPayPaypalData> so the payload type survives erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.OrderPayPaypalData;

import com.google.gson.reflect.TypeToken;

class OrderPayPaypalRequest2 extends TypeToken<DataResponse<OrderPayPaypalData>> {
}

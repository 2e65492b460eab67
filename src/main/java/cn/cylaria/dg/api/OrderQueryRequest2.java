/*
 * Gson type token capturing DataArrayResponse<OrderQueryData> so the element type survives
 * erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.OrderQueryData;

import com.google.gson.reflect.TypeToken;

class OrderQueryRequest2 extends TypeToken<DataArrayResponse<OrderQueryData>> {
}

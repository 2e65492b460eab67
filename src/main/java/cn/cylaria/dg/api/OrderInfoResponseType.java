/*
 * Captures DataResponse<OrderInfoData>, the Type ApiTypeRegistry gives OrderInfoRequest.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.OrderInfoData;

class OrderInfoResponseType extends com.google.gson.reflect.TypeToken<DataResponse<OrderInfoData>> {
}

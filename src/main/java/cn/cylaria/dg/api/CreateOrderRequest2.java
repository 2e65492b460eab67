package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.CreateOrderData;
import cn.cylaria.dg.api.javabeans.DataResponse;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataResponse<CreateOrderData>. It has no members of its own.
 */
class CreateOrderRequest2 extends a_2<DataResponse<CreateOrderData>> {
}

package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.OrderPayPaypalData;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataResponse<OrderPayPaypalData>. It has no members of its own.
 */
class OrderPayPaypalRequest2 extends a_2<DataResponse<OrderPayPaypalData>> {
}

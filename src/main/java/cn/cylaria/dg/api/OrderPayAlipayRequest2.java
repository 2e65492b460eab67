package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.OrderPayAlipayData;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataResponse<OrderPayAlipayData>. It has no members of its own.
 */
class OrderPayAlipayRequest2 extends a_2<DataResponse<OrderPayAlipayData>> {
}

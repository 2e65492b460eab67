package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.OrderPayWapData;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataResponse<OrderPayWapData>. It has no members of its own.
 */
class OrderPayWapRequest2 extends a_2<DataResponse<OrderPayWapData>> {
}

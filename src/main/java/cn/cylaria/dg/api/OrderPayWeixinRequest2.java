package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.OrderPayWeixinData;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataResponse<OrderPayWeixinData>. It has no members of its own.
 */
class OrderPayWeixinRequest2 extends a_2<DataResponse<OrderPayWeixinData>> {
}

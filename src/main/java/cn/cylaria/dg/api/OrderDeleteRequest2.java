package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.OrderDeleteData;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataResponse<OrderDeleteData>. It has no members of its own.
 */
class OrderDeleteRequest2 extends a_2<DataResponse<OrderDeleteData>> {
}

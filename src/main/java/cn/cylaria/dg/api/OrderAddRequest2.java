package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.OrderAddData;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataResponse<OrderAddData>. It has no members of its own.
 */
class OrderAddRequest2 extends a_2<DataResponse<OrderAddData>> {
}

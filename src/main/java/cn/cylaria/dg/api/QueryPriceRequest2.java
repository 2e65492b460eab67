package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.QueryPriceData;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataResponse<QueryPriceData>. It has no members of its own.
 */
class QueryPriceRequest2 extends a_2<DataResponse<QueryPriceData>> {
}

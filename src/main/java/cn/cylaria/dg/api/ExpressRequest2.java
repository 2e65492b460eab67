package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.ExpressData;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataResponse<ExpressData>. It has no members of its own.
 */
class ExpressRequest2 extends a_2<DataResponse<ExpressData>> {
}

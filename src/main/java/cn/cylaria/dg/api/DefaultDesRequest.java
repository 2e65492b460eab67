package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.DefaultdesData;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataResponse<DefaultdesData>. It has no members of its own.
 */
class DefaultDesRequest extends a_2<DataResponse<DefaultdesData>> {
}

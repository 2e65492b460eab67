package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.TidalFoundData;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataResponse<TidalFoundData>. It has no members of its own.
 */
class TidalFoundRequest2 extends a_2<DataResponse<TidalFoundData>> {
}

package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.AddressModifyData;
import cn.cylaria.dg.api.javabeans.DataResponse;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataResponse<AddressModifyData>. It has no members of its own.
 */
class AddressModifyRequest2 extends a_2<DataResponse<AddressModifyData>> {
}

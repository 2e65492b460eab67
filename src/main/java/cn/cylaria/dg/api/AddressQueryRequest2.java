package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.AddressQueryData;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataArrayResponse<AddressQueryData>. It has no members of its own.
 */
class AddressQueryRequest2 extends a_2<DataArrayResponse<AddressQueryData>> {
}

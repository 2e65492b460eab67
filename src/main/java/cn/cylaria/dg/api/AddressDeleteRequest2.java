package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.AddressDeleteData;
import cn.cylaria.dg.api.javabeans.DataResponse;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataResponse<AddressDeleteData>. It has no members of its own.
 */
class AddressDeleteRequest2 extends a_2<DataResponse<AddressDeleteData>> {
}

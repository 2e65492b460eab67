package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.AddressAddData;
import cn.cylaria.dg.api.javabeans.DataResponse;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataResponse<AddressAddData>. It has no members of its own.
 */
class AddressAddRequest2 extends a_2<DataResponse<AddressAddData>> {
}

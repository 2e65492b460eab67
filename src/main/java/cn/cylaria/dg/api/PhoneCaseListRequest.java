package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.PhoneCaseData;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataArrayResponse<PhoneCaseData>. It has no members of its own.
 */
class PhoneCaseListRequest extends a_2<DataArrayResponse<PhoneCaseData>> {
}

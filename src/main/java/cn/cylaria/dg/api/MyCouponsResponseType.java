package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.MyCouponsResponse;

/**
 * Response shape for MyCouponsRequest: DataArrayResponse of MyCouponsResponse.
 */
class MyCouponsResponseType extends com.d.a.c.a_2<DataArrayResponse<MyCouponsResponse>> {
}

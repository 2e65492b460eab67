package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.GiftData;

/**
 * Response shape for GiftRequest: DataArrayResponse of GiftData.
 */
class GiftResponseType extends com.d.a.c.a_2<DataArrayResponse<GiftData>>{
}

package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.AdaptedData;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataArrayResponse<AdaptedData>, the same as AdaptedListRequest.
 */
class AdaptedItemsRequest extends a_2<DataArrayResponse<AdaptedData>> {
}

package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.LuckyDrawListData;

import com.d.a.c.a_2;

/**
 * Fixes the response type to DataArrayResponse<LuckyDrawListData>. It has no members of its own.
 */
class LuckyDrawListRequest2 extends a_2<DataArrayResponse<LuckyDrawListData>> {
}

package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.SpecialListData;

/**
 * 专场
 */
class SpecialListType extends com.d.a.c.a_2<DataArrayResponse<SpecialListData>> {
}

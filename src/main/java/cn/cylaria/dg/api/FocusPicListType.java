package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.FocusPicData;

/**
 * 轮播图
 */
class FocusPicListType extends com.d.a.c.a_2<DataArrayResponse<FocusPicData>> {
}

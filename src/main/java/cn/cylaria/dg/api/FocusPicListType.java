package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.FocusPicData;

/**
 * 轮播图
 */
class FocusPicListType extends com.google.gson.reflect.TypeToken<DataArrayResponse<FocusPicData>> {
}

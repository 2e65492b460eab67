package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.SpecialListData;

/**
 * 专场
 */
class SpecialListType extends com.google.gson.reflect.TypeToken<DataArrayResponse<SpecialListData>> {
}

package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.CatesData;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;

/**
 * 分类
 */
class CatesListType extends com.google.gson.reflect.TypeToken<DataArrayResponse<CatesData>> {
}

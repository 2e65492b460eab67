package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.MateriPriceData;

/**
 * 获取报价列表
 */
class MateriPriceListType extends com.google.gson.reflect.TypeToken<DataArrayResponse<MateriPriceData>> {
}

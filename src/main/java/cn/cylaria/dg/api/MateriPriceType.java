package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.MateriPriceData;

/**
 * 获取材质报价
 */
class MateriPriceType extends com.google.gson.reflect.TypeToken<DataResponse<MateriPriceData>> {
}

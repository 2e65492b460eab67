package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.BusinessData;
import cn.cylaria.dg.api.javabeans.DataResponse;

/**
 * 获取商家详情
 */
class BusinessType extends com.google.gson.reflect.TypeToken<DataResponse<BusinessData>> {
}

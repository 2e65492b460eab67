package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.CatesData;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;

/**
 * 分类
 */
class CatesListType extends com.d.a.c.a_2<DataArrayResponse<CatesData>> {
}

package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.DiyData;

/**
 * DIY数据
 */
class DiyType extends com.google.gson.reflect.TypeToken<DataResponse<DiyData>> {
}

package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.IGoodsData;

/**
 * 商品列表
 */
class GoodsListType extends com.google.gson.reflect.TypeToken<DataArrayResponse<IGoodsData>> {
}

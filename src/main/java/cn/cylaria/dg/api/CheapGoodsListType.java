package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.CheapGoods;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;

/**
 * 特价商品列表
 */
class CheapGoodsListType extends com.google.gson.reflect.TypeToken<DataArrayResponse<CheapGoods>> {
}

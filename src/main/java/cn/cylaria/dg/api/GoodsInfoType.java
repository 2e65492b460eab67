package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.GoodsInfoData;

/**
 * 返回商品详细
 */
class GoodsInfoType extends com.google.gson.reflect.TypeToken<DataResponse<GoodsInfoData>> {
}

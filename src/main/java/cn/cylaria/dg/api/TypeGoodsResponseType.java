/*
 * Captures DataArrayResponse<CheapGoods> for TypeGoodsRequest, the same shape
 * IndexAllRecommendResponseType captures.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.CheapGoods;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;

class TypeGoodsResponseType extends com.google.gson.reflect.TypeToken<DataArrayResponse<CheapGoods>>{

}

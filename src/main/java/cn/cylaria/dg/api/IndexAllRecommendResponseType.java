/*
 * Captures DataArrayResponse<CheapGoods>; TidalBenefitsSearchResponseType and
 * TypeGoodsResponseType capture the same type.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.CheapGoods;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;

class IndexAllRecommendResponseType extends com.google.gson.reflect.TypeToken<DataArrayResponse<CheapGoods>>{

}

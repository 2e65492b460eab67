/*
 * Captures DataArrayResponse<BrandListData> as a Type; ApiTypeRegistry maps BrandListRequest to
 * it.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.BrandListData;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;

class BrandListResponseType extends com.google.gson.reflect.TypeToken<DataArrayResponse<BrandListData>>{

}

/*
 * Captures DataArrayResponse<SearchTypeData> as a Type, registered for SearchTypeRequest in
 * ApiTypeRegistry.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.SearchTypeData;

class SearchTypeResponseType extends com.google.gson.reflect.TypeToken<DataArrayResponse<SearchTypeData>>{

}

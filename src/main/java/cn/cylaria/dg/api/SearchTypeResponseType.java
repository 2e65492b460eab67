package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.SearchTypeData;

/**
 * Response shape for SearchTypeRequest: DataArrayResponse of SearchTypeData.
 */
class SearchTypeResponseType extends com.d.a.c.a_2<DataArrayResponse<SearchTypeData>>{

}

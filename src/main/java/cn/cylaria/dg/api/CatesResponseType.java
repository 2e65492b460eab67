/*
 * Captures DataArrayResponse<Cates>; ApiTypeRegistry uses it for TypeRequest, not CatesRequest.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.Cates;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;

class CatesResponseType extends com.google.gson.reflect.TypeToken<DataArrayResponse<Cates>>{
}

/*
 * Captures DataResponse<CheapData>, the Type ApiTypeRegistry returns for CheapRequest.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.CheapData;
import cn.cylaria.dg.api.javabeans.DataResponse;

class CheapResponseType extends com.google.gson.reflect.TypeToken<DataResponse<CheapData>>{
}

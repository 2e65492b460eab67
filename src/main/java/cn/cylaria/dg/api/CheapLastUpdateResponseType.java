/*
 * Captures DataResponse<CheapLastUpdateData> as a Type, looked up for CheapLastUpdateRequest
 * replies.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.CheapLastUpdateData;
import cn.cylaria.dg.api.javabeans.DataResponse;

class CheapLastUpdateResponseType extends com.google.gson.reflect.TypeToken<DataResponse<CheapLastUpdateData>>{
}

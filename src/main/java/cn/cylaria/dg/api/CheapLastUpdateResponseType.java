package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.CheapLastUpdateData;
import cn.cylaria.dg.api.javabeans.DataResponse;

/**
 * Response shape for CheapLastUpdateRequest: DataResponse of CheapLastUpdateData.
 */
class CheapLastUpdateResponseType extends com.d.a.c.a_2<DataResponse<CheapLastUpdateData>>{
}

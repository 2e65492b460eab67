/*
 * Gson type token capturing DataResponse<TidalBenefitsDetailData> so the payload type survives
 * erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.TidalBenefitsDetailData;

import com.google.gson.reflect.TypeToken;

class TidalBenefitsDetailRequest2 extends TypeToken<DataResponse<TidalBenefitsDetailData>> {
}

/*
 * Captures DataResponse<PrizeDetailData> as a Type, registered for PrizeDetailRequest in
 * ApiTypeRegistry.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.PrizeDetailData;

class PrizeDetailResponseType extends com.google.gson.reflect.TypeToken<DataResponse<PrizeDetailData>> {
}

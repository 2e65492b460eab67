/*
 * Captures DataArrayResponse<GiftData>, registered in ApiTypeRegistry for GiftRequest.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.GiftData;

class GiftResponseType extends com.google.gson.reflect.TypeToken<DataArrayResponse<GiftData>>{
}

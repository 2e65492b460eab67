/*
 * Supplies DataResponse<AppDownScoreData> as a reflective Type, registered for AppDownScoreRequest
 * in ApiTypeRegistry.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.AppDownScoreData;
import cn.cylaria.dg.api.javabeans.DataResponse;

class AppDownScoreResponseType  extends com.google.gson.reflect.TypeToken<DataResponse<AppDownScoreData>>{
}

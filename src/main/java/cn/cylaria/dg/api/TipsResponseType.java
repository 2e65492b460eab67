/*
 * Captures DataResponse<TipsData>, the Type registered for TipsRequest replies.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.TipsData;

class TipsResponseType extends com.google.gson.reflect.TypeToken<DataResponse<TipsData>>{
}

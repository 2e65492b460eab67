/*
 * Captures DataResponse<PriceData>, the Type registered for PriceRequest replies.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.PriceData;

class PriceResponseType extends com.google.gson.reflect.TypeToken<DataResponse<PriceData>> {
}

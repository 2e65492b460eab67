/*
 * Gson type token capturing DataArrayResponse<AdaptedData>, whose generic argument erasure would
 * lose.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.AdaptedData;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;

import com.google.gson.reflect.TypeToken;

class AdaptedItemsRequest extends TypeToken<DataArrayResponse<AdaptedData>> {
}

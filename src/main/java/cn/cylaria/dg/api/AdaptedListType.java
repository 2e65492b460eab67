/*
 * Gson type token for an array response of AdaptedData items.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.AdaptedData;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;

class AdaptedListType extends com.google.gson.reflect.TypeToken<DataArrayResponse<AdaptedData>> {
}

/*
 * Gson type token for an array response of BindHowData items.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.BindHowData;
import cn.cylaria.dg.api.javabeans.DataArrayResponse;

class BindHowListType extends com.google.gson.reflect.TypeToken<DataArrayResponse<BindHowData>> {
}

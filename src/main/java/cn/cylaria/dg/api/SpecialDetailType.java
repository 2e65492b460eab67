/*
 * Gson type token for a response carrying one SpecialDetailData object.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataResponse;
import cn.cylaria.dg.api.javabeans.SpecialDetailData;

class SpecialDetailType extends com.google.gson.reflect.TypeToken<DataResponse<SpecialDetailData>> {
}

/*
 * Gson type token capturing DataArrayResponse<PhoneCaseData> so the element type survives erasure.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.DataArrayResponse;
import cn.cylaria.dg.api.javabeans.PhoneCaseData;

import com.google.gson.reflect.TypeToken;

class PhoneCaseListRequest extends TypeToken<DataArrayResponse<PhoneCaseData>> {
}

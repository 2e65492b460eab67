/*
 * Captures DataResponse<ApiResponse> for VerifyPhoneCodeRequest, the same Type as both other
 * verify tokens.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;

class VerifyPhoneCodeResponseType extends com.google.gson.reflect.TypeToken<DataResponse<ApiResponse>> {
}

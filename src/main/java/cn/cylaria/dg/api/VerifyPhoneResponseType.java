/*
 * Captures DataResponse<ApiResponse>, the Type ApiTypeRegistry returns for VerifyPhoneRequest.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;

class VerifyPhoneResponseType  extends com.google.gson.reflect.TypeToken<DataResponse<ApiResponse>> {
}

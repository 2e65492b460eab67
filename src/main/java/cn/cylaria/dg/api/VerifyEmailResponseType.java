/*
 * Captures DataResponse<ApiResponse> for VerifyEmailRequest, unlike ScoreGift's bare ApiResponse.
 */
package cn.cylaria.dg.api;

import cn.cylaria.dg.api.javabeans.ApiResponse;
import cn.cylaria.dg.api.javabeans.DataResponse;

class VerifyEmailResponseType  extends com.google.gson.reflect.TypeToken<DataResponse<ApiResponse>> {
}
